package app.alias;

/**
 * Root of the NameAsc class chain (NameAscBase, NameAscChild, NameAscLeaf); it declares nothing.
 */
public class AliasRoot {
}
