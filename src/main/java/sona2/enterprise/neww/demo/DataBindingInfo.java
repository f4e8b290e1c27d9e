/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package sona2.enterprise.neww.demo;

public class DataBindingInfo {}
