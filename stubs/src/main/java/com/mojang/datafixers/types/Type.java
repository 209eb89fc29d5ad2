// Stand-in for Mojang's DataFixerUpper (not served here): the data-fixer type a block entity type may name; nothing here fixes data.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
