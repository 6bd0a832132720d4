package unnamed;

public interface LoadListener {
    void onValue(TextValue textValue);

    void onResult(String str);
}
