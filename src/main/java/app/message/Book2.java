/*
 * Data holder for one category row, with a public no-argument constructor and public name and
 * image fields.
 */
package app.message;

/**
 * One category of a section node: its name and image. The database fills the fields by name.
 */
public class Book2 {

    public String name;
    public String image;

    public Book2() {
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
