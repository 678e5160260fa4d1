// Stand-in for me.everything.providers.core.Data (android-providers library by EverythingMe),
// which no registry here serves. Holds the rows a provider read, already mapped to objects.
package me.everything.providers.core;

import java.util.List;

/**
 * Result of a provider query: the mapped rows in the order the content provider returned them.
 */
public class Data<T> {

    private final List<T> list;

    public Data(List<T> list) {
        this.list = list;
    }

    /** The rows as a list; empty when the provider returned nothing. */
    public List<T> getList() {
        return list;
    }
}
