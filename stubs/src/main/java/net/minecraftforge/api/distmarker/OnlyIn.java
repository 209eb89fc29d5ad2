// Stand-in for Forge's FML (not on Maven): marks a class or member present only on one physical side (a marker here: this process is always a client).
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
