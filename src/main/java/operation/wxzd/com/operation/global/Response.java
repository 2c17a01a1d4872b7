/*
 * Generic reply wrapper, of which only the data payload is mapped.
 */
package operation.wxzd.com.operation.global;

public class Response<T> {

    private T data;

    public T getData() {
        return data;
    }
}
