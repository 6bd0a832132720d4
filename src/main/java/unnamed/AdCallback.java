package unnamed;

public interface AdCallback {

    void onResult(SessionSettings result);

    void onDismiss();

}
