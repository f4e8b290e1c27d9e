/*
 * Holds a response with an error string, a message and a list of operator entries, each with a
 * code, a name and an image value as strings. getOperator returns the held list itself, or null
 * when none was set.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class OpretorsPojo {
    private String ERROR;
    private String MESSAGE;
    private List<OperatorBean> Operator;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<OperatorBean> getOperator() {
        return Operator;
    }

    public static class OperatorBean {
        private String Opcodenew;
        private String Operatorname;
        private String Operator_img;

        public String getOpcodenew() {
            return Opcodenew;
        }

        public String getOperatorname() {
            return Operatorname;
        }

        public String getOperator_img() {
            return Operator_img;
        }
    }
}
