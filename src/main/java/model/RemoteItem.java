/*
 * Holds one remote list row as three final public fields set in the constructor: the icon resource
 * id RemoteListAdapter shows, plus the name and type it passes on.
 */
package model;

/**
 * One row of the remote list: its icon, its name and the remote type DisplayRemoteActivity loads.
 */
public final class RemoteItem {
    public final int icon;
    public final String name;
    public final String type;

    public RemoteItem(int icon, String name, String type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }
}
