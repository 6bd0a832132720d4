package unnamed;

public class AppState extends BaseConfig {
    public int count;
}
