/*
 * Implements the Stat data-access interface on a Room database. The constructor builds three
 * reusable statements on that database: an insertion adapter that binds seven Stat columns, and
 * two shared statements. Writes first call assertNotSuspendingTransaction, then run between
 * beginTransaction and endTransaction, committing only if setTransactionSuccessful was reached.
 * Reads acquire a pooled query, walk a cursor, and close and release both in finally. The two
 * list-based updates compile fresh SQL on each call, because the placeholder count follows the
 * list size.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Every method measures its own run time and prints it once it passes a fixed threshold.
public final class StatDaoImpl implements StatDao {
  /**
   * Shared by every method. A write commits only if no exception escapes before
   * setTransactionSuccessful; otherwise endTransaction rolls it back.
   */
  private final RoomDatabase database;

  /**
   * Compiles its SQL once through createQuery and then calls bind for each Stat inserted.
   */
  private final EntityInsertionAdapter<Stat> insertionAdapter;

  /**
   * Reused by deleteUploaded; each acquire must be paired with a release, or later calls cannot
   * reuse the compiled statement.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Reused by resetUploading under the same acquire and release pairing.
   */
  private final SharedSQLiteStatement deleteExpiredStatement;

  public StatDaoImpl(final RoomDatabase database) {
    this.database = database;
    // The positional indexes 1 to 7 used in bind must match the placeholder order of the SQL that
    // createQuery returns.
    this.insertionAdapter = new EntityInsertionAdapter<Stat>(database) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        final String rawQuery = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677406L) {
          System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return rawQuery;
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Stat entity) {
        long startTime = System.currentTimeMillis();
        statement.bindLong(1, entity.id);
        // Nullable strings go through bindNull instead of passing null to bindString, so a null
        // field is stored as SQL NULL.
        if (entity.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.sessionId);
        }
        if (entity.eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.eventName);
        }
        if (entity.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.content);
        }
        statement.bindLong(5, entity.statCacheTime);
        // Booleans are stored as 1 or 0. getPendingStats reads them back with != 0, so any nonzero
        // stored value reads as true.
        final int _tmp = entity.uploadEnable ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.uploadSuccess ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677406L) {
          System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        final String query = StringDecryptor.decode(new byte[]{}, new byte[]{});
        final String rawQuery = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677406L) {
          System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return rawQuery;
      }
    };
    this.deleteExpiredStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        final String query = StringDecryptor.decode(new byte[]{}, new byte[]{});
        final String rawQuery = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677406L) {
          System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return rawQuery;
      }
    };
  }

  /**
   * Returns an empty list: the bound columns use only long, string and integer-coded boolean
   * values, so no converter classes are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1708675677407L) {
      System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return Collections.emptyList();
  }

  @Override
  public void insert(final Stat stat) {
    long startTime = System.currentTimeMillis();
    // Room rejects calling this blocking method from inside a suspending transaction; the check
    // runs before any transaction is opened.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If binding or executing throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the insert back.
      insertionAdapter.insert(stat);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The timing check sits in finally, so the duration is measured on both the normal and the
      // exception path.
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1708675677407L) {
        System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void insertAll(final List<Stat> stats) {
    long startTime = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes into one transaction, so if any row fails, none of the rows commit.
      insertionAdapter.insert(stats);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1708675677407L) {
        System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public List<Stat> getPendingStats() {
    long startTime = System.currentTimeMillis();
    StringDecryptor.decode(new byte[]{}, new byte[]{});
    final String _sql = StringDecryptor.decode(new byte[]{}, new byte[]{});
    // Zero arguments, so this query has no bound parameters. The statement comes from Room's pool
    // and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // false requests no in-memory copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. A missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, new byte[]{}));
      // The list is presized to the cursor's row count, so it does not grow while the loop fills
      // it.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // isNull is checked first, so a NULL text column stays null on the Stat instead of being
        // read as a string.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1708675677407L) {
        System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public int countPending() {
    long startTime = System.currentTimeMillis();
    StringDecryptor.decode(new byte[]{}, new byte[]{});
    final String _sql = StringDecryptor.decode(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // moveToFirst is false only for an empty result, which gives 0. Otherwise the first column
      // of the first row is returned; for example, a single row holding 5 yields 5.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1708675677407L) {
        System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void markUploading(final List<String> sessionIds) {
    long startTime = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    // The SQL is rebuilt on every call. For three ids, appendPlaceholders adds three
    // comma-separated question marks, and the ids bind at indexes 1 to 3 in list order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
    _stringBuilder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    // A new statement is compiled on every call rather than shared. Compiling and binding both
    // happen before the transaction begins.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      // Null ids in the list are bound as SQL NULL rather than skipped, so argument positions
      // still match the placeholder count.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      // The update runs only inside the transaction; its returned row count is not used.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1708675677407L) {
        System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void markUploaded(final List<String> sessionIds) {
    // Follows the same build, bind and transaction sequence as markUploading, differing only in
    // the SQL text placed around the placeholders.
    long startTime = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
    _stringBuilder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      // Runs only inside the transaction, with the bound ids committed together.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1708675677407L) {
        System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteUploaded() {
    long startTime = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It is released in finally after endTransaction, so it
    // returns to the shared slot even if execution throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1708675677407L) {
        System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void resetUploading() {
    long startTime = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    // Follows the same acquire, execute and release sequence as deleteUploaded, using the second
    // shared statement.
    final SupportSQLiteStatement _stmt = deleteExpiredStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteExpiredStatement.release(_stmt);
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1708675677407L) {
        System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
