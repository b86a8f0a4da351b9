/*
 * Acts as a coroutine exception handler that, on API levels 26 and 27 only, passes each exception
 * to the object returned by Thread.getUncaughtExceptionPreHandler, which it reaches by reflection.
 * The lookup runs on the first qualifying call, and its result, a Method or null, is cached in
 * preHandler so later calls skip reflection.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PreHandlerCrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   // Holds this instance until the reflective lookup has run, then the found Method or null
   private volatile Object preHandler = this;

   public PreHandlerCrashHandler() {
      super(CoroutineExceptionHandler.Key);
   }

   @Override
   public void handleException(CoroutineContext context, Throwable throwable) {
      // Only handled on API levels 26 and 27
      if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
         Object cached = this.preHandler;
         Method getUncaughtExceptionPreHandler;
         // A cached null is different from the this marker, so a failed lookup is not retried.
         if (cached != this) {
            getUncaughtExceptionPreHandler = (Method)cached;
         } else {
            Method lookedUp;
            try {
               lookedUp = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
               // invoke(null) below passes no receiver, so only a public static method is kept.
               if (!Modifier.isPublic(lookedUp.getModifiers()) || !Modifier.isStatic(lookedUp.getModifiers())) {
                  lookedUp = null;
               }
            } catch (Throwable e) {
               lookedUp = null;
            }

            this.preHandler = lookedUp;
            getUncaughtExceptionPreHandler = lookedUp;
         }

         Object preHandlerInstance;
         if (getUncaughtExceptionPreHandler != null) {
            try {
               preHandlerInstance = getUncaughtExceptionPreHandler.invoke(null);
            } catch (ReflectiveOperationException e) {
               // Errors raised while calling the found method are rethrown, not ignored.
               throw new IllegalStateException(e);
            }
         } else {
            preHandlerInstance = null;
         }

         // instanceof is false for null, so a missing method or a null result skips the call.
         if (preHandlerInstance instanceof Thread.UncaughtExceptionHandler) {
            ((Thread.UncaughtExceptionHandler) preHandlerInstance).uncaughtException(Thread.currentThread(), throwable);
         }
      }

   }
}
