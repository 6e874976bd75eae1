/*
 * Plain data record for one message: a title, a message body and a long timestamp, readable and
 * writable both through public fields and through getters and setters.
 */
package app.message;

public class MessageItem {


    public String title;
    public String message;
    public long timeStampValue;


    /**
     * The no-argument constructor leaves title and message null and timeStampValue 0.
     */
    public MessageItem() {
    }

    public MessageItem(String title, String message, long timeStampValue) {
        this.title = title;
        this.message = message;
        this.timeStampValue = timeStampValue;
    }

    public String getMessage() {
        return message;
    }

    public long getTimeStampValue() {

        return timeStampValue;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimeStampValue(long timeStampValue) {
        this.timeStampValue = timeStampValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }



}
