package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * Request body of the article save/submit calls: the body blocks in order.
 */
public class ArticleDetailsFildsBean {

    /**
     * The list order is the order of the blocks in the article.
     */
    public List<FieldsBean> fields;

    public ArticleDetailsFildsBean(List<FieldsBean> fields) {
        this.fields = fields;
    }

    /**
     * type is "title", "text" or "image"; value is the text or the image URL.
     */
    public static class FieldsBean {

        public String type;
        public String value;

        /**
         * The type is not checked. Any string is sent as given.
         */
        public FieldsBean(String type, String value) {
            this.type = type;
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
