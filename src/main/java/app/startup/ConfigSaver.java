/*
 * Coroutine body that writes a map of values to a ValueStore through save and completes with Unit.
 */
package app.startup;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import storage.ValueStore;

public final class ConfigSaver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ValueStore store;
    /**
     * Declared as Object, but the only constructor takes a Map, which create casts back when it
     * builds a copy.
     */
    public final Object values;

    public ConfigSaver(ValueStore store, Map map, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.values = map;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConfigSaver) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance gets the same store and map references. The map isn't copied.
        return new ConfigSaver(this.store, (Map) this.values, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Exceptions from save aren't caught and reach the coroutine's caller.
        this.store.save(this.values);
        return Unit.INSTANCE;
    }
}
