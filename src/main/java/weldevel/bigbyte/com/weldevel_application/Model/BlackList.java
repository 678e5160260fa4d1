package weldevel.bigbyte.com.weldevel_application.Model;

/**
 * One blocked number. Stored as JSON by Preference_Class through Gson, so the fields stay plain.
 */
public class BlackList {
    private String name;
    private String number;

    public BlackList(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
