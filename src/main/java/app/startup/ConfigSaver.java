package app.startup;

import continuation.Resumable;

import coroutine.SuspendBlock;

import functions.TwoArgFunction;

import java.util.Map;

import results.ResultChecks;

import scope.TaskScope;

import storage.ValueStore;

import unit.VoidValue;

public final class ConfigSaver extends SuspendBlock implements TwoArgFunction {

    public final ValueStore store;
    /**
     * Stored as Object and cast back to Map in create, so it must hold a Map.
     */
    public final Object values;

    public ConfigSaver(ValueStore store, Map map, Resumable continuation) {
        super(2, continuation);
        this.store = store;
        this.values = map;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConfigSaver) create((TaskScope) scope, (Resumable) continuation)).invokeSuspend(VoidValue.INSTANCE);
    }

    /**
     * The new block shares the same store and map references; the map is not copied.
     */
    @Override
    public final Resumable create(Object value, Resumable continuation) {
        return new ConfigSaver(this.store, (Map) this.values, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailed(result);
        // Saves whatever the map holds when the block runs, not when it was created.
        this.store.save(this.values);
        return VoidValue.INSTANCE;
    }
}
