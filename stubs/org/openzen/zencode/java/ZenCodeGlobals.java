// Stand-in for org.openzen.zencode.java.ZenCodeGlobals (not served here): plain behaviour for this mod's calls only.
package org.openzen.zencode.java;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ZenCodeGlobals {
    private ZenCodeGlobals() {}

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Global { String value() default ""; }
}
