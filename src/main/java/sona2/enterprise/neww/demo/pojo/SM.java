package sona2.enterprise.neww.demo.pojo;

import java.io.Serializable;

public class SM implements Serializable {
    private String rs;
    private String desc;
    private String validity;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }

    public String getValidity() {
        return validity;
    }
}
