/*
 * Declares one callback that takes province and city strings and a boolean named district.
 */
package app.api;

public interface SelectionCallback {

    void onResult(String province, String city, boolean district);
}
