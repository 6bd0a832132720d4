/*
 * Runs tiered loading over a list of ad slots and picks the first slot that wins in level order. A
 * load request goes through enqueue, which uses the loading flag to allow one dispatched pass at a
 * time and records any overlapping request in needsRetry. Each pass (doLoad) asks computeRange for
 * an inclusive band of retryCount levels, and loadInRange starts each idle loader in that band and
 * arms a delayed timeout message for it. Outcomes return through setLoading/addLoader, which post
 * a report to the main-looper handler, and through onLoadResult/canLoad, which cancel the timeout
 * and decide whether a succeeded slot wins. While finished is false, each report re-enters enqueue
 * to load more levels; once a winner is chosen or the ad is shown, passes stop and reports only
 * call checkPending.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadQueue implements AdLoaderListener {
   /**
    * MSG_RETRY and MSG_TIMEOUT hold the same values as the retry (3) and timeout (4) message codes
    * that the handler and the posting code write as literals.
    */
   private static final int STATE_READY = 1;
   private static final int STATE_LOADING = 2;
   private static final int NONE_INDEX = -1;
   private static final int MSG_RETRY = 3;
   private static final int MSG_TIMEOUT = 4;
   private static final int MAX_DEPTH = 2;
   /**
    * The code treats this list as ordered by ascending retryCount: computeRange takes the last
    * element's retryCount as the highest level, and canLoad stops at the first level change after
    * a pending slot. It is null until onAdListLoaded and again after destroy.
    */
   public List<AdSlotState> items;
   /**
    * Runs on the main looper and carries three message kinds: load reports (what 2), retry
    * requests (what 3) and per-loader timeouts (what 4, with the loader as obj).
    */
   public final Handler mainHandler;
   /**
    * Resolves the AdCache channel that starts a loader and records when it finishes.
    */
   private final AdCacheResolver channelFactory;
   /**
    * Ids of loaders whose outcome addLoader has already recorded, so a timeout and a late result
    * for the same loader post only one report. destroy and onAdExpired clear it.
    */
   public final Set<String> loadedIds;
   /**
    * True while a doLoad pass is queued or running. enqueue sets it with compareAndSet so at most
    * one pass is in flight, and doLoad clears it on every exit, including a thrown exception.
    */
   private final AtomicBoolean loading;
   /**
    * Set when canLoad picks a winner or onAdShown runs. It stops doLoad and its follow-up retry,
    * and it sends load reports to checkPending instead of a new pass. Nothing in this class clears
    * it.
    */
   private final AtomicBoolean finished;
   /**
    * Set by enqueue when a pass is already in flight. doLoad consumes it after a pass that reached
    * loadInRange and posts one follow-up request, so several overlapping requests collapse into
    * one extra pass.
    */
   public final AtomicBoolean needsRetry = new AtomicBoolean(false);
   /**
    * Controller that supplies the timeout delay, the loader chain walked after a win, the request
    * counter and the destroyed flag.
    */
   private final AbstractAdController config;
   /**
    * These are log tags and prefixes set by reportEvent and setAdKey; they do not affect control
    * flow.
    */
   private String adSlotId;
   private String adSourceKey;
   private String scene;
   private String groupName;

   public AdLoadQueue(AbstractAdController controller) {
      this.config = controller;
      this.loading = new AtomicBoolean(false);
      this.finished = new AtomicBoolean(false);
      this.loadedIds = new HashSet<>();
      // Callbacks run one at a time on the main thread, so the report-to-enqueue hop and timeout
      // handling are serialized there even when reports are posted from other threads.
      this.mainHandler = new Handler(Looper.getMainLooper()) {
         @Override
         public void handleMessage(@NonNull Message message) {
            long startTime = System.currentTimeMillis();
            int what = message.what;
            // This is a load report posted by addLoader: arg1 is 2 for success and 1 for failure,
            // arg2 is the loader priority, and obj is its position id.
            if (what == 2) {
               boolean success;
               if (message.arg1 == 2) {
                  success = true;
               } else {
                  success = false;
               }

               // A failed load forwards priority -1. For example, a success with priority 5
               // forwards 5, and a failure forwards -1 whatever arg2 was.
               int priority = success ? message.arg2 : -1;
               String positionId = (String) message.obj;
               // After a win or a shown ad, no pass is started; the report only gives the
               // controller a chance to fill its next pending item through checkPending.
               if (AdLoadQueue.getFinishedFlag(AdLoadQueue.this).get()) {
                  StringBuilder builder = new StringBuilder()
                        .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(positionId)
                        .append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  byte[] resultBytes = new byte[12];
                  String result;
                  if (success) {
                     resultBytes[0] = -56;
                     resultBytes[1] = -109;
                     resultBytes[2] = -97;
                     resultBytes[3] = -35;
                     resultBytes[4] = -67;
                     resultBytes[5] = -67;
                     resultBytes[6] = -44;
                     resultBytes[7] = -79;
                     resultBytes[8] = -93;
                     resultBytes[9] = -41;
                     resultBytes[10] = -89;
                     resultBytes[11] = -83;
                     result = StringDecryptor.decode(resultBytes, new byte[]{});
                  } else {
                     resultBytes[0] = -56;
                     resultBytes[1] = -109;
                     resultBytes[2] = -97;
                     resultBytes[3] = -35;
                     resultBytes[4] = -67;
                     resultBytes[5] = -67;
                     resultBytes[6] = -41;
                     resultBytes[7] = -99;
                     resultBytes[8] = -126;
                     resultBytes[9] = -38;
                     resultBytes[10] = -103;
                     resultBytes[11] = -105;
                     result = StringDecryptor.decode(resultBytes, new byte[]{});
                  }

                  String text = builder.append(result).toString();
                  LogUtil3.infoSimple(AdLoadQueue.getScene(AdLoadQueue.this), AdLoadQueue.getSlotId(AdLoadQueue.this) + text + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  AdLoadQueue.this.checkPending();
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1708675676660L) {
                     System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  return;
               }

               // Otherwise the report is re-posted as a retry message carrying the same position
               // id and priority, so enqueue runs on a later main-thread turn.
               obtainMessage(3, priority, 0, positionId).sendToTarget();
            } else if (what == 3) {
               Object obj = message.obj;
               String positionId = obj == null ? null : (String) obj;
               int priority = message.arg1;
               // Retry requests are dropped once the controller is destroyed, so a queued retry
               // cannot start a pass afterwards.
               if (!controller.destroyed) {
                  AdLoadQueue.this.enqueue(positionId, priority);
               }
            } else if (what == 4) {
               // This is the timeout for one loader, armed by scheduleTimeout and removed by
               // cancelTimeout if a result arrives first.
               AdLoader loader = (AdLoader) message.obj;
               AdLoadQueue.dispatchLoaded(AdLoadQueue.this, loader);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676660L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

         }
      };
      this.channelFactory = new AdCacheResolver();
   }

   /**
    * This and the other static accessors let the anonymous handler read the enclosing queue's
    * private fields.
    */
   public static AtomicBoolean getFinishedFlag(AdLoadQueue queue) {
      long startTime = System.currentTimeMillis();
      AtomicBoolean flag = queue.finished;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return flag;
   }

   /**
    * Handles a loader that gave no result before its timeout. It marks the loader timed out,
    * records it as a failure (addLoader posts a report unless the id is already recorded), re-runs
    * the winner check, and then lets the controller try a replacement.
    */
   private void completeLoad(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      LogUtil3.warn(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      loader.onTimeout();
      this.addLoader(loader, false);
      this.canLoad(loader);
      LogUtil3.debugChunked(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      this.config.tryReplaceAd(loader);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676660L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   private Handler getMainHandler() {
      long startTime = System.currentTimeMillis();
      Handler handler = this.mainHandler;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return handler;
   }

   /**
    * Body of one pass. position id and priority appear only in log text; the levels loaded come
    * from computeRange. The catch clears loading and rethrows, so a failed pass does not leave
    * enqueue refusing every later request.
    */
   private void doLoad(String positionId, int priority) {
      long startTime = System.currentTimeMillis();
      boolean stop;

      try {
         // A finished round stops before any range is computed; priority only changes the wording
         // of the log.
         if (this.finished.get()) {
            if (LogUtil3.isEnabled()) {
               String text = new StringBuilder()
                     .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(positionId)
                     .append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                     .append(priority > 0
                           ? StringDecryptor.decode(new byte[]{}, new byte[]{})
                           : StringDecryptor.decode(new byte[]{}, new byte[]{})).toString();
               LogUtil3.infoSimple(this.scene, this.adSlotId + text + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            stop = true;
         } else {
            int[] range = this.computeRange();
            // null means computeRange found no unstarted or pending slot before its cut-off.
            if (range == null) {
               stop = true;
            } else {
               // Only a pass that reaches loadInRange leaves stop false, which is the only path
               // that can consume needsRetry.
               this.loadInRange(range[0], range[1]);
               LogUtil3.infoSimple(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               stop = false;
            }
         }
      } catch (Throwable e) {
         this.loading.compareAndSet(true, false);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1708675676661L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         throw e;
      }

      // loading is cleared before the retry check, so the follow-up enqueue posted below can take
      // the flag again.
      this.loading.compareAndSet(true, false);
      // A stopped pass returns here without consuming needsRetry, so that flag stays set until
      // some later pass reaches loadInRange.
      if (stop) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1708675676661L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      // compareAndSet consumes the request exactly once. The retry travels through the handler as
      // a what-3 message with a null position and priority -1, which enqueue handles like refresh.
      if (this.needsRetry.compareAndSet(true, false)) {
         if (this.finished.get()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676661L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         LogUtil3.infoSimple(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         this.mainHandler.obtainMessage(3, -1, 0, null).sendToTarget();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * The loader itself is the message object, so cancelTimeout can remove exactly this loader's
    * timeout. config.timestamp is passed to sendMessageDelayed as a delay in milliseconds.
    */
   private void scheduleTimeout(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      Handler handler = this.getMainHandler();
      handler.sendMessageDelayed(handler.obtainMessage(4, loader), this.config.timestamp);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static String getScene(AdLoadQueue queue) {
      long startTime = System.currentTimeMillis();
      String value = queue.scene;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Returns the retryCount of the first slot in list order whose loader finished, succeeded and
    * has not expired, or -1 if there is none. For example, levels [1 failed, 2 ready, 3 ready]
    * give 2.
    */
   private int findReadyIndex() {
      long startTime = System.currentTimeMillis();
      for (AdSlotState item : this.items) {
         AdLoader loader = item.loader;
         if (loader.loadFinished && loader.loadSucceeded && !loader.isExpired()) {
            LogUtil3.debugChunked(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{})
                  + item.loader.getSourceName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.retryCount
                  + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            int level = item.retryCount;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676661L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return level;
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return -1;
   }

   /**
    * Lets the handler's timeout branch reach the private completeLoad.
    */
   public static void dispatchLoaded(AdLoadQueue queue, AdLoader loader) {
      long startTime = System.currentTimeMillis();
      queue.completeLoad(loader);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   private boolean isLogEnabled() {
      long startTime = System.currentTimeMillis();
      boolean enabled = LogUtil3.isEnabled();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return enabled;
   }

   public static String getSlotId(AdLoadQueue queue) {
      long startTime = System.currentTimeMillis();
      String value = queue.adSlotId;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Handler.removeMessages matches both the what code and the message object, so only this
    * loader's pending timeout is removed.
    */
   private void cancelTimeout(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      this.getMainHandler().removeMessages(4, loader);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the inclusive [start, end] band of retryCount levels to load next, or null when
    * nothing is left. With a ready slot, the band runs from the next unfinished slot up to the
    * ready level, so only levels that could still beat it are tried. Otherwise it spans poolMode
    * levels past the next slot, capped at the highest level.
    */
   @WorkerThread
   public int[] computeRange() {
      long startTime = System.currentTimeMillis();
      int[] range = new int[2];
      int readyLevel = this.findReadyIndex();
      AdSlotState nextItem = this.findNextItem(readyLevel);
      // No unstarted or pending slot remains before the cut-off. The log reports the ready level
      // or, if there is none, the last slot's level; this reads the last element, so the list must
      // not be empty here.
      if (nextItem == null) {
         if (LogUtil3.isEnabled()) {
            int level;
            if (readyLevel == -1) {
               List<AdSlotState> list = this.items;
               level = list.get(list.size() - 1).retryCount;
            } else {
               level = readyLevel;
            }

            String text = readyLevel > 0
                  ? StringDecryptor.decode(new byte[]{}, new byte[]{}) + level
                  + StringDecryptor.decode(new byte[]{}, new byte[]{})
                  : StringDecryptor.decode(new byte[]{}, new byte[]{});
            LogUtil3.warn(this.scene, this.adSlotId + text + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1708675676660L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }

      // For example, ready level 3 and a next unfinished slot at level 1 give [1, 3]. A ready
      // level of 0 is not greater than 0, so it falls through to the poolMode band.
      if (readyLevel > 0) {
         range[0] = nextItem.retryCount;
         range[1] = readyLevel;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1708675676660L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return range;
      }

      int start = nextItem.retryCount;
      // poolMode from the cached source config sets how far past start the band reaches; 3 is used
      // when no config is cached.
      AdConfig6 sourceConfig = AdPositionCache.loadSourceConfigs();
      int poolMode;
      if (sourceConfig != null) {
         poolMode = sourceConfig.poolMode;
      } else {
         poolMode = 3;
      }

      // For example, start 2 and poolMode 3 give end 5, and with the last slot at level 4 the band
      // becomes [2, 4]. Because loadInRange includes both ends, an uncapped band covers poolMode +
      // 1 levels.
      int end = start + poolMode;
      List<AdSlotState> list = this.items;
      int min = Math.min(list.get(list.size() - 1).retryCount, end);
      if (LogUtil3.isEnabled()) {
         LogUtil3.debugChunked(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + nextItem.loader.getPositionId()
               + StringDecryptor.decode(new byte[]{}, new byte[]{}) + nextItem.loader.getSourceName()
               + StringDecryptor.decode(new byte[]{}, new byte[]{}) + start
               + StringDecryptor.decode(new byte[]{}, new byte[]{}) + poolMode
               + StringDecryptor.decode(new byte[]{}, new byte[]{}) + start
               + StringDecryptor.decode(new byte[]{}, new byte[]{}) + min
               + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      range[0] = start;
      range[1] = min;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676660L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return range;
   }

   @Override
   public void onAdListLoaded(List<AdSlotState> list) {
      long startTime = System.currentTimeMillis();
      // Stores the reference as passed; every later pass iterates this same list object.
      this.items = list;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676660L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public boolean canLoad(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      String positionId;
      if (loader != null) {
         positionId = loader.getPositionId();
      } else {
         positionId = "";
      }

      if (this.isLogEnabled()) {
         LogUtil3.debugChunked(this.adSourceKey, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      List<AdSlotState> list = this.items;
      boolean result = true;
      // A null or empty list, or an already finished round, skips the walk and returns true
      // without changing state.
      if (list != null && list.size() != 0 && !this.finished.get()) {
         Iterator<AdSlotState> iterator = this.items.iterator();
         boolean waiting = false;
         int lastLevel = 0;
         AdSlotState winner = null;
         // walks the levels in order; stops at the first succeeded slot, or at a new level while an earlier one is still pending
         while (iterator.hasNext()) {
            AdSlotState item = iterator.next();
            int level = item.retryCount;
            // After a pending or unstarted slot, later slots at the same level may still win, but
            // the first higher level ends the walk. For example, [1 pending, 1 succeeded] picks
            // the second slot, while [1 pending, 2 succeeded] returns false.
            if (waiting) {
               if (this.isLogEnabled()) {
                  LogUtil3.debugChunked(this.adSourceKey, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + lastLevel
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               if (lastLevel != level) {
                  if (this.isLogEnabled()) {
                     LogUtil3.debugChunked(this.adSourceKey, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + lastLevel
                           + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  break;
               }
            }

            // Unstarted and still-loading slots both block higher levels; a finished slot that
            // failed neither wins nor blocks.
            if (item.loadingFlag.get()) {
               AdLoader itemLoader = item.loader;
               if (itemLoader.loadFinished) {
                  if (itemLoader.loadSucceeded) {
                     if (this.isLogEnabled()) {
                        String key = this.getLoaderKey(item.loader);
                        LogUtil3.debugChunked(this.adSourceKey, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{})
                              + item.loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + level
                              + StringDecryptor.decode(new byte[]{}, new byte[]{}) + key
                              + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                     }

                     winner = item;
                     break;
                  }

                  if (this.isLogEnabled()) {
                     String key = this.getLoaderKey(item.loader);
                     LogUtil3.debugChunked(this.adSourceKey, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{})
                           + item.loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + level
                           + StringDecryptor.decode(new byte[]{}, new byte[]{}) + key);
                  }
               } else {
                  if (this.isLogEnabled()) {
                     LogUtil3.debugChunked(this.adSourceKey, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{})
                           + item.loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + level
                           + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  waiting = true;
               }
            } else {
               if (this.isLogEnabled()) {
                  LogUtil3.debugChunked(this.adSourceKey, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{})
                        + item.loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + level
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               waiting = true;
            }

            lastLevel = level;
         }

         if (winner != null) {
            AdLoader winnerLoader = winner.loader;
            // finished is set before the other loaders are stopped, so later reports take the
            // checkPending branch and no further pass starts.
            this.finished.set(true);
            LogUtil3.debugChunked(this.scene, this.adSlotId + this.groupName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + winnerLoader.getPositionId()
                  + StringDecryptor.decode(new byte[]{}, new byte[]{}) + winnerLoader.priority
                  + StringDecryptor.decode(new byte[]{}, new byte[]{}) + winnerLoader.getSourceName()
                  + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            AdLoader next;
            // next is read before detach, so the walk continues even if detaching unlinks current
            // from the chain.
            for (AdLoader current = this.config.headLoader; current != null; current = next) {
               next = current.getNextLoader();
               // Stopped loaders are skipped; every other loader in the controller's chain is
               // detached.
               if (!current.isStopped()) {
                  this.config.detach(current, true);
                  if (this.isLogEnabled()) {
                     LogUtil3.debugChunked(this.adSourceKey, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{})
                           + current.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + current.priority
                           + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }
               }
            }
         }

         // Without a winner the round stays open and the caller gets false.
         if (winner == null) {
            result = false;
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1708675676661L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }

      if (this.isLogEnabled()) {
         LogUtil3.debugChunked(this.adSourceKey, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   @Override
   public void onAdShown() {
      long startTime = System.currentTimeMillis();
      // Closes the round the same way a winner does, but without detaching any loaders.
      this.finished.set(true);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676660L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void reportEvent(String scene, String adSlotId, String adSourceKey) {
      long startTime = System.currentTimeMillis();
      this.adSlotId = adSlotId;
      this.adSourceKey = adSourceKey;
      this.scene = scene;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676660L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void onLoadResult(AdLoader loader, boolean success) {
      long startTime = System.currentTimeMillis();
      this.cancelTimeout(loader);
      this.canLoad(loader);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void destroy() {
      long startTime = System.currentTimeMillis();
      Handler handler = this.mainHandler;
      if (handler != null) {
         handler.removeCallbacksAndMessages(null);
      }

      this.loadedIds.clear();
      this.items = null;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void onAdFailed(AdLoader loader, int code) {
      long startTime = System.currentTimeMillis();
      boolean loadFinished = loader.loadFinished;
      LogUtil3.warnBlock(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the first slot that has not started or is still loading, or null. Finished slots are
    * passed over; once a ready level is given, a finished slot above it ends the search. For
    * example, with level 2 and [1 failed, 2 succeeded, 3 failed, 3 unstarted], the third slot
    * breaks the loop and null is returned.
    */
   public AdSlotState findNextItem(int level) {
      long startTime = System.currentTimeMillis();
      for (AdSlotState item : this.items) {
         if (!item.loadingFlag.get()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676661L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return item;
         }

         if (!item.loader.loadFinished) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676661L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return item;
         }

         // The cut-off is checked only on finished slots. So with level 2, an unstarted level-3
         // slot reached first is still returned, and computeRange then builds [3, 2], a band that
         // loadInRange treats as empty.
         if (level > 0 && item.retryCount > level) {
            LogUtil3.infoSimple(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            break;
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * Entry point for every load request, including handler retries and refresh. The first caller
    * to flip loading starts a pass through HandlerUtils.dispatch; callers that find a pass in
    * flight only set needsRetry. A null or empty position id skips the logging.
    */
   public void enqueue(String positionId, int priority) {
      long startTime = System.currentTimeMillis();
      if (this.loading.compareAndSet(false, true)) {
         if (LogUtil3.isEnabled() && !TextUtils.isEmpty(positionId)) {
            String suffix = priority > 0
                  ? StringDecryptor.decode(new byte[]{}, new byte[]{}) + priority + StringDecryptor.decode(new byte[]{}, new byte[]{})
                  : StringDecryptor.decode(new byte[]{}, new byte[]{});
            LogUtil3.infoSimple(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId
                  + StringDecryptor.decode(new byte[]{}, new byte[]{}) + suffix);
         }

         // doLoad receives the same position id and priority, but only for its log lines.
         HandlerUtils.dispatch(() -> this.doLoad(positionId, priority));
      } else {
         if (LogUtil3.isEnabled() && !TextUtils.isEmpty(positionId)) {
            String suffix = priority > 0
                  ? StringDecryptor.decode(new byte[]{}, new byte[]{}) + priority + StringDecryptor.decode(new byte[]{}, new byte[]{})
                  : StringDecryptor.decode(new byte[]{}, new byte[]{});
            LogUtil3.infoSimple(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId
                  + StringDecryptor.decode(new byte[]{}, new byte[]{}) + suffix);
         }

         this.needsRetry.set(true);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676660L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Records a loader's outcome once. An id already in loadedIds returns early; otherwise the
    * cache channel is told of the finish, and a what-2 report goes to the handler with arg1 2 for
    * success or 1 for failure and arg2 the loader priority.
    */
   public void addLoader(AdLoader loader, boolean success) {
      long startTime = System.currentTimeMillis();
      if (this.isLoaded(loader)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1708675676661L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      // The id is added before the channel callback and the report, so any call for the same
      // loader during them already sees it as recorded.
      this.loadedIds.add(loader.getLoaderId());
      this.getLoaderChannel(loader).onLoadFinished(loader, success);
      this.mainHandler.obtainMessage(2, success ? 2 : 1, loader.priority, loader.getPositionId()).sendToTarget();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public boolean isSameLoader(AdLoader first, AdLoader second) {
      long startTime = System.currentTimeMillis();
      int firstPriority = first.priority;
      int secondPriority = second.priority;
      boolean result = true;
      if (firstPriority == secondPriority) {
         // Positions stay 0 when a loader is not found. So a tie where neither loader is in items
         // returns false, and a tie where only first is found returns true. Passing the same
         // listed loader twice sets only firstPosition, which gives true.
         int position = 0;
         int firstPosition = 0;
         int secondPosition = 0;
         for (AdSlotState item : this.items) {
            position++;
            AdLoader itemLoader = item.loader;
            if (itemLoader == first) {
               firstPosition = position;
            } else if (itemLoader == second) {
               secondPosition = position;
            }

            if (firstPosition > 0 && secondPosition > 0) {
               break;
            }
         }

         if (firstPosition <= secondPosition) {
            result = false;
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1708675676661L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }

      // For example, priorities 5 and 3 give true, and 3 and 5 give false.
      if (firstPriority <= secondPriority) {
         result = false;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public String getLoaderKey(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      String key = (loader.isExpired()
            ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : "") + (loader.loadFinished
            ? loader.loadSucceeded
            ? StringDecryptor.decode(new byte[]{}, new byte[]{})
            : loader.isTimedOut()
            ? StringDecryptor.decode(new byte[]{}, new byte[]{})
            : StringDecryptor.decode(new byte[]{}, new byte[]{})
            : loader.isStopped()
            ? StringDecryptor.decode(new byte[]{}, new byte[]{})
            : StringDecryptor.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return key;
   }

   @Override
   public boolean hasAd() {
      long startTime = System.currentTimeMillis();
      boolean value = this.finished.get();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Checks membership by getLoaderId, not by loader identity, so two loader objects with the same
    * id count as one.
    */
   public boolean isLoaded(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      boolean contains = this.loadedIds.contains(loader.getLoaderId());
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return contains;
   }

   @Override
   public void refresh() {
      long startTime = System.currentTimeMillis();
      this.enqueue(null, -1);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676660L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void setLoading(AdLoader loader, boolean success) {
      long startTime = System.currentTimeMillis();
      this.addLoader(loader, success);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Looks up the cache channel for the loader through the resolver on every call.
    */
   public AdCache getLoaderChannel(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdCache channel = this.channelFactory.resolveConfig(loader);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676660L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return channel;
   }

   /**
    * Starts every idle slot whose retryCount lies in [start, end], both ends inclusive. Slots
    * already marked loading are skipped, so overlapping passes never start the same slot twice; a
    * start greater than end selects nothing.
    */
   public void loadInRange(int start, int end) {
      long startTime = System.currentTimeMillis();
      for (AdSlotState item : this.items) {
         int level = item.retryCount;
         if (level >= start && level <= end) {
            if (item.loadingFlag.get()) {
               if (LogUtil3.isEnabled()) {
                  String key = this.getLoaderKey(item.loader);
                  LogUtil3.debugChunked(this.adSourceKey, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.loader.getPositionId()
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.retryCount
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + key
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               continue;
            }

            AdCache channel = this.getLoaderChannel(item.loader);
            // Only when the channel accepts the load is the request counted, the slot marked
            // loading and a timeout armed. A refused slot stays idle, so findNextItem and later
            // passes can pick it again.
            if (channel.startLoad(item.loader)) {
               // The controller's slot counts one request per accepted start, keyed by
               // placementId.
               this.config.getSlot().incrementRequestCount(this.config.placementId);
               item.loadingFlag.set(true);
               this.scheduleTimeout(item.loader);
               LogUtil3.infoSimple(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.loader.getPositionId()
                     + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.retryCount
                     + StringDecryptor.decode(new byte[]{}, new byte[]{}) + channel.getChannelName()
                     + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               continue;
            }

            LogUtil3.debugChunked(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.loader.getPositionId()
                  + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.retryCount
                  + StringDecryptor.decode(new byte[]{}, new byte[]{}) + channel.getChannelName()
                  + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Asks the controller to fill its next item only when validateChain returns true. The handler
    * calls this for reports that arrive after the round has finished.
    */
   public void checkPending() {
      long startTime = System.currentTimeMillis();
      if (this.config.validateChain()) {
         LogUtil3.debugChunked(this.scene, this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         this.config.fillNext();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676661L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void setAdKey(String groupName) {
      long startTime = System.currentTimeMillis();
      this.groupName = groupName;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676660L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void onAdExpired() {
      long startTime = System.currentTimeMillis();
      this.loadedIds.clear();
      this.mainHandler.removeCallbacksAndMessages(null);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676660L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }
}
