/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.vg.realusafarmingsimulation3d;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.vg.realusafarmingsimulation3d.permission.C2D_MESSAGE";
    }
}
