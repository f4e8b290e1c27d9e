/*
 * Holds one operator choice with an id, a display name and an image string, each set once and read
 * through its getter.
 */
package sona2.enterprise.neww.demo.model;

public class Opretermenu {
    private String id;
    private String name;
    private String image;

    public Opretermenu(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
