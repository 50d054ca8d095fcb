/*
 * An empty subclass of AliasRoot that adds no members or behaviour.
 */
package app.alias;

public class NameAscBase extends AliasRoot {
}
