/*
 * Wraps a title string as a Searchable so the search-dialog library can show the item and match it
 * by its title.
 */
package sona2.enterprise.neww.demo.model;

import ir.mirrajabi.searchdialog.core.Searchable;

public class SampleSearchModel implements Searchable {
    private String title;

    public SampleSearchModel(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
