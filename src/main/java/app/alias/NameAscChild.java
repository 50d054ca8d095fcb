/*
 * An empty subclass of NameAscBase that declares no members of its own.
 */
package app.alias;

public class NameAscChild extends NameAscBase {
}
