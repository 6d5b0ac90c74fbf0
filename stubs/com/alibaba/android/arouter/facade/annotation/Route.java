/* Stand-in for ARouter (com.alibaba:arouter-api:1.5.2, arouter-annotation:1.0.6): not served here; only the members this app calls. */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Kept at run time: no route tables are generated here, the paths are read from the manifest's activities. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();
}
