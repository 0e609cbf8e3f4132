// Stand-in for LitePal's @Column (org.litepal:core is served by no Maven repository): constraints of a model field's column.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    /** false makes the column NOT NULL. */
    boolean nullable() default true;

    /** true makes the column UNIQUE. */
    boolean unique() default false;
}
