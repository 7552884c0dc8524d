/*
 * Subclass of i.a.c.a.b_2 typed with e_2; only code in this package can construct it.
 */
package app.core.module;

import i.a.a.e_2;

public class ConfigRegistry extends i.a.c.a.b_2<e_2> {

    ConfigRegistry() {
    }
}
