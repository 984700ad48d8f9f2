/*
 * Robolectric tests that start main and then check, through mcode's static SQL connection, the
 * database the start prepares: the copied file and Atach folder, the added column and the default
 * settings. They also check that _updatedatabase keeps values already present and only adds back a
 * column that is missing. A third test checks mcode's Persian date, digit conversion and
 * cursor-to-JSON helpers.
 */
package valvinix.skarlet.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start from the launcher and the code module's helpers. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Reads the column names of a Select * cursor on the table and reports whether one equals
	 * column; the raw cursor is wrapped first so the B4A accessors can be used.
	 */
	private static boolean hasColumn(String table, String column) {
		SQL.CursorWrapper c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mcode._sql1.ExecQuery("Select * From " + table));
		for (int i = 0; i < c.getColumnCount(); i++)
			if (c.GetColumnName(i).equals(column))
				return true;
		return false;
	}

	@Test
	public void startCopiesUpgradesAndLoadsTheDatabase() throws Exception {
		try (App app = new App()) {
			app.start(main.class);
			App.idle(500);
			assertTrue(new File(anywheresoftware.b4a.keywords.Common.File.getDirInternal() + "/Valvinix/db101001.db").exists());
			assertTrue(new File(anywheresoftware.b4a.keywords.Common.File.getDirInternal() + "/Valvinix/Atach").isDirectory());
			assertTrue(hasColumn("TblSabad", "FldTakhfifKala"));
			assertEquals("105001", App.one("Select FldC_Shobe From TblSetting"));
			assertEquals("0", App.one("Select FldShowMande From TblSetting"));
			assertEquals("1", App.one("SELECT count(name) FROM sqlite_master WHERE type='table' AND name ='TblKala'"));
			assertEquals("False", mcode._register);
			assertEquals("0", mcode._feetip);
			assertEquals(0L, mcode._vaziathesab);
		}
	}

	@Test
	public void upgradeAddsOnlyWhatIsMissing() throws Exception {
		try (App app = new App()) {
			app.start(main.class);
			App.idle(500);
			// Sets values the upgrade also touches, so the next call can show that existing values
			// are kept rather than reset.
			mcode._sql1.ExecNonQuery("Update TblSetting Set FldShowMande = '1', FldC_Shobe = '7', rules = 'r'");
			mcode._updatedatabase(main.processBA);
			assertEquals("1", App.one("Select FldShowMande From TblSetting"));
			assertEquals("7", App.one("Select FldC_Shobe From TblSetting"));
			// Dropping rules and reopening the file imitates a database from an older version; the
			// second upgrade must add rules back empty while FldShowMande stays 1.
			mcode._sql1.ExecNonQuery("Alter Table TblSetting Drop Column rules");
			mcode._sql1.Close(); // a database from an older version, opened afresh
			mcode._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal() + "/Valvinix", "db101001.db", false);
			mcode._updatedatabase(main.processBA);
			assertEquals("", App.one("Select rules From TblSetting"));
			assertEquals("1", App.one("Select FldShowMande From TblSetting"));
		}
	}

	@Test
	public void helpers() throws Exception {
		try (App app = new App()) {
			app.start(main.class);
			App.idle(500);
			// Builds the expected yyyyMMdd for now from ICU's Persian calendar; MONTH is
			// zero-based, hence the +1.
			Calendar c = Calendar.getInstance(new ULocale("en@calendar=persian"));
			c.setTimeInMillis(java.time.Instant.now().toEpochMilli());
			assertEquals(String.format("%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)),
					mcode._datepersian(main.processBA));
			assertEquals("0123456789 x", mcode._convertnumberspersian2english(main.processBA, "۰۱۲۳۴۵۶۷۸۹ x"));
			mcode._sql1.ExecNonQuery("Create Table T(a Text, b Text)");
			mcode._sql1.ExecNonQuery("Insert Into T Values('1', 'x'), ('2', 'y')");
			SQL.CursorWrapper cu = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mcode._sql1.ExecQuery("Select * From T"));
			// The expected JSON keeps the column order a, b and gives every value as a string.
			assertEquals("[{\"a\":\"1\",\"b\":\"x\"},{\"a\":\"2\",\"b\":\"y\"}]", mcode._dttojson(main.processBA, cu));
		}
	}
}
