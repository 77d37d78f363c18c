// Stand-in for org.openzen.zencode.java.ZenCodeType (not served here): plain behaviour for this mod's calls only.
package org.openzen.zencode.java;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ZenCodeType {
    private ZenCodeType() {}

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Name { String value(); }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Method { String value() default ""; }
}
