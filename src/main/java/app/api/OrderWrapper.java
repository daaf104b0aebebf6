/*
 * Holds one OrderData object under a data field. OrderData carries key, value, token and url
 * strings as public fields with getters and setters. Nothing here checks or derives values, so
 * each field stays null until it is set.
 */
package app.api;

public class OrderWrapper {

    public OrderData data;

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }

    public static class OrderData {

        public String key;
        public String value;
        public String token;
        public String url;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getToken() {
            return token;
        }

        public String getUrl() {
            return url;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
