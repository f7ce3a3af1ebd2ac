/*
 * Collects raw values, nulls included, and turns a mixed collection into one concrete typed
 * subclass. homogenise takes the class of the first non-null value, makes checkList confirm or
 * widen every other value to it, builds the matching subclass from typeMap and adds a null back if
 * the store held any.
 */
package com.zaldaria.tm4j.tql.parser.condition;

import com.google.common.collect.ImmutableMap;
import lombok.Data;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Base class for a Value type object
 * <p>
 * Holds a list of values, which may contain null.
 */
@Data
public abstract class ValueBase<T> implements TQLValue<T> {

    /**
     * Keys are the exact class of a list's first non-null value; a first value of any other class
     * makes homogenise throw.
     */
    private static final Map<Class, Function<List, ValueBase>> typeMap = ImmutableMap.of(
            String.class, StringValue::new,
            Long.class, LongValue::new,
            Boolean.class, BoolValue::new,
            BigDecimal.class, DecimalValue::new,
            Integer.class, IntegerValue::new
    );
    private List<T> store = new ArrayList<>();

    ValueBase() {
    }

    ValueBase(T value) {
        this.store.add(value);
    }

    ValueBase(List<T> values) {
        this.store.addAll(values);
    }

    public void add(T value) {
        this.store.add(value);
    }

    /**
     * Reads index 0 of the raw store, so it may return null, and throws IndexOutOfBoundsException
     * when the store is empty.
     */
    public T getOne() {
        return this.store.get(0);
    }

    /**
     * Builds a new list with every null dropped, so edits to it never reach the store.
     */
    public List<T> getList() {
        return this.store.stream().filter(Objects::nonNull).collect(Collectors.toList());
    }

    public boolean listContainsNull() {
        return this.store.contains(null);
    }

    public int size() {
        return this.store.size();
    }

    public ValueBase homogenise() {
        List list = this.getList();
        // size counts nulls but list does not, so a store of [null, 5] goes on to conversion with
        // list [5].
        if (this.size() <= 1) {
            return this;
        }
        // The first non-null value fixes the target type, so order matters: [BigDecimal 1.5, Long
        // 2] becomes a DecimalValue of [1.5, 2], while [Long 2, BigDecimal 1.5] throws.
        Class clazz = list.get(0).getClass();
        Optional<Function<List, ValueBase>> fn = Optional.ofNullable(ValueBase.typeMap.get(clazz));
        ValueBase nv = fn.map(f -> f.apply(this.checkList(list, clazz))).orElseThrow(
                () -> new IllegalArgumentException(String.format("Type of %s not valid in a list", clazz.getCanonicalName())));
        // However many nulls the store held, a single trailing null is added back.
        if (this.listContainsNull()) {
            nv.add(null);
        }
        return nv;
    }

    /**
     * Classes are compared exactly, so subclasses are rejected; the only widening is any Number
     * into BigDecimal through its String constructor, e.g. Integer 7 becomes new BigDecimal("7").
     */
    private List checkList(List list, Class clazz) {
        return (List) list.stream().map(v -> {
            Class itemClass = v.getClass();
            if (itemClass != clazz) {
                if (clazz.equals(BigDecimal.class) && v instanceof Number) {
                    try {
                        Constructor cons = clazz.getConstructor(String.class);
                        return cons.newInstance(v.toString());
                    } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalArgumentException(String.format("Value of %s is not a Number", itemClass.getName()));
                    }
                } else {
                    throw new IllegalArgumentException(String.format("List of %s contains %s", clazz.getName(), itemClass.getName()));
                }
            }
            return v;
        }).collect(Collectors.toList());
    }
}
