package app.alias;

/**
 * Root of the NameAsc alias chain (NameAscBase, NameAscChild, NameAscLeaf), classes left over from
 * shrinking; it declares nothing.
 */
public class AliasRoot {
}
