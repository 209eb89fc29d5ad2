// Stand-in for Blaze3D's FogShape (no GPU here): the shapes fog can take.
package com.mojang.blaze3d.shaders;

public enum FogShape { SPHERE, CYLINDER }
