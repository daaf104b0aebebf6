package com.example.agoldenkey.business.mine.bean;

public class MyShopIncomeSummaryBean {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String total;
        public String valid;
        public String locked;

        public String getTotal() {
            return total;
        }

        public String getValid() {
            return valid;
        }

        public String getLocked() {
            return locked;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        public void setLocked(String locked) {
            this.locked = locked;
        }
    }
}
