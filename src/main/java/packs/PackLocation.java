package packs;

/**
 * Where an installed pack lies: how it is kept (0: as plain files), its folder, and the canonical
 * path of its assets folder.
 */
public final class PackLocation {
    public final int type;
    public final String path;
    public final String assetsPath;

    public PackLocation(int type, String path, String assetsPath) {
        this.type = type;
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
