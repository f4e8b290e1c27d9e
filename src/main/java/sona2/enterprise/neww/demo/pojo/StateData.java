/*
 * Pairs a state name with its code, both strings read through getters.
 */
package sona2.enterprise.neww.demo.pojo;

public class StateData {
    private String StateName;
    private String statecode;

    public String getStateName() {
        return StateName;
    }

    public String getStatecode() {
        return statecode;
    }
}
