// Stand-in for com.mojang.datafixers.util.Either (DataFixerUpper, not served here): plain behaviour for this mod's calls only.
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public final class Either<L, R> {
    private final L left;
    private final R right;
    private final boolean isLeft;

    private Either(L left, R right, boolean isLeft) { this.left = left; this.right = right; this.isLeft = isLeft; }

    public static <L, R> Either<L, R> left(L value) { return new Either<>(value, null, true); }
    public static <L, R> Either<L, R> right(R value) { return new Either<>(null, value, false); }

    public <C> C map(Function<? super L, ? extends C> l, Function<? super R, ? extends C> r) { return isLeft ? l.apply(left) : r.apply(right); }
    public Optional<L> left() { return isLeft ? Optional.of(left) : Optional.empty(); }
    public Optional<R> right() { return isLeft ? Optional.empty() : Optional.of(right); }

    @Override public boolean equals(Object o) { return o instanceof Either<?, ?> e && e.isLeft == isLeft && Objects.equals(e.left, left) && Objects.equals(e.right, right); }
    @Override public int hashCode() { return Objects.hash(isLeft, left, right); }
    @Override public String toString() { return (isLeft ? "Left[" + left : "Right[" + right) + "]"; }
}
