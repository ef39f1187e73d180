/*
 * Provides a mixer whose mixer and clips are dynamic proxies, all answered by one invoke method,
 * and produces no audio. Starting or looping a clip adds it to the shared playing set, and
 * stopping or closing it removes it. Tests read that set to count the clips now sounding.
 */
package com.am.main.gsound;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/** A sound device for machines without one: its clips play nothing, but it tells which are playing. */
public class SoundDevice extends MixerProvider implements InvocationHandler {

    public static final Set<Object> playing = Collections.synchronizedSet(new HashSet<Object>());
    /**
     * Mixer.Info has a protected constructor, hence the empty anonymous subclass.
     */
    private static final Mixer.Info INFO = new Mixer.Info("Test sound device", "", "", "") {
    };

    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] {INFO};
    }

    public Mixer getMixer(Mixer.Info info) {
        // Ignores the requested info and builds a fresh proxy on each call.
        return (Mixer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Mixer.class}, this);
    }

    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("getLine")) {
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Clip.class}, this);
        } else if (name.equals("loop") || name.equals("start")) {
            playing.add(proxy);
        } else if (name.equals("stop") || name.equals("close")) {
            playing.remove(proxy);
        } else if (name.equals("isLineSupported")) {
            return Boolean.TRUE;
        } else if (name.equals("getMaxLines")) {
            return Integer.valueOf(AudioSystem.NOT_SPECIFIED);
        } else if (name.equals("getMixerInfo")) {
            return INFO;
        } else if (name.equals("hashCode")) {
            return Integer.valueOf(System.identityHashCode(proxy));
        } else if (name.equals("equals")) {
            return Boolean.valueOf(proxy == args[0]);
        }
        // Any other call returns a zero of its primitive return type, since a proxy cannot return
        // null for a primitive. Object return types get null.
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return Boolean.FALSE;
        } else if (type == int.class) {
            return Integer.valueOf(0);
        } else if (type == long.class) {
            return Long.valueOf(0);
        } else if (type == float.class) {
            return Float.valueOf(0);
        }
        return null;
    }
}
