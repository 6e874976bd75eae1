/*
 * Plain data holder for one book entry. The public no-argument constructor and public fields let a
 * mapper create an instance and set each field; the getters only return those fields.
 */
package app.message;

/**
 * One book of a list node: its name, cover image, description and the URL of its PDF. The
 * database fills the fields by name.
 */
public class Book {

    public String name;
    public String image;
    public String description;
    public String fullDescription;
    public String url;

    public Book() {
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getfullDescription() {
        return fullDescription;
    }

    public String getUrl() {
        return url;
    }
}
