package app.api;

/**
 * Answer of AddressPicker.showPicker: "province[/city[/district]]".
 */
public interface AddressCallback {
    /**
     * Split on "/" to get the parts; city and district may be absent.
     */
    void onSelected(String address);
}
