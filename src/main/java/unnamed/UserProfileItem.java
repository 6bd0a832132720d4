package unnamed;

/** One user-profile field the config provider reports (EventReporter.reportBean). */
public class UserProfileItem {
    public String key;
    public String name;
    public String value;
}
