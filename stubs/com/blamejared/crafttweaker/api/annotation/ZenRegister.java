// Stand-in for com.blamejared.crafttweaker.api.annotation.ZenRegister (not served here): plain behaviour for this mod's calls only.
package com.blamejared.crafttweaker.api.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ZenRegister {}
