/*
 * Holds a numeric response code and a payload that carries one message string.
 */
package voice.helper.ofour.entity;

public class ApiResponse {
    public int code;
    public Payload payload;

    public static class Payload {
        public String message;
    }
}
