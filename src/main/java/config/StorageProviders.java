/*
 * Kind 0 builds a new data.Db; every other kind builds a new Config, which the single-type import
 * makes storage.Config rather than this package's Config interface.
 */
package config;

import data.Db;
import javax.inject.Provider;
import storage.Config;

/** One factory class for several bindings, chosen by kind: 0 Db, 1 Config. */
public final class StorageProviders implements Provider {
    private final int kind;

    public StorageProviders(Object source, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new Db();
            default:
                return new Config();
        }
    }
}
