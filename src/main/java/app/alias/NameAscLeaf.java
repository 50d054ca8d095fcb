/*
 * An empty subclass of NameAscChild that inherits everything and adds nothing.
 */
package app.alias;

public class NameAscLeaf extends NameAscChild {
}
