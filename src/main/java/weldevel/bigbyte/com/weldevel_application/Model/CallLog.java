package weldevel.bigbyte.com.weldevel_application.Model;

/**
 * One call log row: the stored name (may be null), the number, the formatted time and the call
 * type as a string ("INCOMING", "OUTGOING", "MISSED", ...).
 */
public class CallLog {
    private String name;
    private String number;
    private String time;
    private String status;

    public CallLog(String name, String number, String time, String status) {
        this.name = name;
        this.number = number;
        this.time = time;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
