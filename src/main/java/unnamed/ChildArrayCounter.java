/*
 * Shared coordinator for a fixed number of child observers. The atomic value starts at the child
 * count. The object keeps the owning observer, the combining ArrayFunction, one ZipSingleObserver
 * per index and one result slot per index. The cancel methods stop either every child at once or
 * all children but one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ChildArrayCounter extends AtomicInteger implements CancelHandle {
   public final SingleObserver owner;
   public final ArrayFunction source;
   public final ZipSingleObserver[] children;
   public final Object[] results;

   /**
    * Each child gets its own index, so it can address its slot in results; both arrays have length
    * count.
    */
   public ChildArrayCounter(SingleObserver owner, int count, ArrayFunction source) {
      super(count);
      this.owner = owner;
      this.source = source;
      ZipSingleObserver[] observers = new ZipSingleObserver[count];

      for(int index = 0; index < count; ++index) {
         observers[index] = new ZipSingleObserver(this, index);
      }

      this.children = observers;
      this.results = new Object[count];
   }

   @Override
   public final void cancelAll() {
      // getAndSet(0) lets only the first call that sees a positive count cancel the children;
      // later calls find 0 and do nothing.
      if (this.getAndSet(0) > 0) {
         ZipSingleObserver[] observers = this.children;
         int length = observers.length;

         for(int index = 0; index < length; ++index) {
            ZipSingleObserver child = observers[index];
            child.getClass();
            CancelHelper.cancel(child);
         }
      }

   }

   /**
    * Cancels every child except the one at index keep; for example, with four children and keep 2,
    * it cancels indexes 0, 1 and 3.
    */
   public final void cancelOthers(int keep) {
      ZipSingleObserver[] observers = this.children;
      int length = observers.length;

      int index;
      for(index = 0; index < keep; ++index) {
         ZipSingleObserver child = observers[index];
         child.getClass();
         CancelHelper.cancel(child);
      }

      // keep is advanced before each use, so this loop resumes just past the kept index and stops
      // at the end of the array.
      while(true) {
         ++keep;
         if (keep >= length) {
            return;
         }

         ZipSingleObserver child = observers[keep];
         child.getClass();
         CancelHelper.cancel(child);
      }
   }
}
