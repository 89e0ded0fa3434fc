package app.di2;

/**
 * These are shared static arrays: writing to an element changes it for every reader.
 */
public final class AttrIds {
    // Array to store a single attribute ID
    public static final int[] singleAttrIds = {2130903620};

    // Array to store three attribute IDs
    public static final int[] tripleAttrIds = {2130903780, 2130903781, 2130903782};

    // Array of four attribute IDs
    public static final int[] quadAttrIds = {2130903751, 2130903752, 2130903753, 2130903754};
}
