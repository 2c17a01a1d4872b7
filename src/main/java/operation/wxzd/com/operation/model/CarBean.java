/*
 * Car record from the car list; only autoNo is mapped.
 */
package operation.wxzd.com.operation.model;

public class CarBean {

    private String autoNo;

    public String getAutoNo() {
        return autoNo;
    }
}
