/*
 * Runs an Android service that works as the app's network and data layer. Each static entry point
 * builds an HTTP request from settings held in mcode. Each reply is parsed from JSON into adapter
 * objects, mcode lists, local tables or setting files, and then a screen method is called by name.
 * Most entry points wrap a ResumableSub whose resume method is a switch-driven state machine: it
 * posts, waits on "jobdone", and continues with the finished job. Four calls instead share the
 * static _jobinternet job and are finished in _jobdone by job name. The lifecycle methods create
 * processBA once per process and keep mostCurrent pointing at the live instance.
 */
package valvinix.skarlet.valvinix;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;


import java.lang.reflect.Method;

public class service_conection extends Service {
	/**
	 * Forwards each broadcast to the service. It builds a fresh intent aimed at service_conection,
	 * attaches the received intent as the extra "b4a_internal_intent", and has StarterHelper start
	 * the service with it.
	 */
	public static class service_conection_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (service_conection) OnReceive **");
            Intent in = new Intent(context, service_conection.class);
            // A null broadcast intent still starts the service, just without the wrapped extra, so
            // the start handler must not expect it.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
        }

	}
    /**
     * Set in onCreate and cleared in onDestroy. Every request builder and loader below reaches
     * mcode, mycode, dbutils, the screens and firebasemessaging through it, so those paths need a
     * live service instance.
     */
    static service_conection mostCurrent;
	/**
	 * Created only on the first onCreate of the process and kept afterwards. Every event, hook,
	 * wait, toast and delayed call in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance helper, rebuilt in every onCreate; _service_start uses it through mostCurrent.
     */
    private ServiceHelper _service;
    /**
     * Gives the class that every job in this file is initialised with as its event target, and
     * that serves as the owner of the waits below.
     */
    public static Class<?> getObject() {
		return service_conection.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The process-wide setup runs only while processBA is still null, so a service recreated
        // later in the same process skips the globals and handler indexing.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.service_conection");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Finds the main class by the package name and invokes its
                // initializeProcessGlobals by reflection. Any failure is rethrown unchecked, so
                // onCreate fails rather than running without process globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Indexes this class's handler methods so handleStart can later find service_start by
            // name in htSubs.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Made anew for each instance and attached to processBA, even when the process-wide block
        // above was skipped.
        _service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.skarlet.valvinix.service_conection", processBA, _service, Common.Density);
        }
        // When StarterHelper allows it, service_create is raised here. Otherwise it is raised
        // later by the runnable queued in onStartCommand, just before that first start is handled,
        // so create always precedes start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (service_conection) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
	@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback forwards with zero flags and a zero start id, so both entry
		// paths share one start routine.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If StarterHelper accepts the runnable, it runs handleStart itself. If it returns false,
    	// the fallback queued below raises service_create first and only then handles the start.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				@Override
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (service_conection) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    // Removes the wait registered by addWaitForLayout once create and start have
                    // both run inside the queued runnable.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: once the system kills the process, the service is not recreated on its own
		// unless new start intents are delivered.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (service_conection) Start **");
    	// Without a service_start handler nothing is raised. With one, its parameter count picks
    	// the call: a handler taking an argument gets the start intent wrapped by StarterHelper,
    	// and one without parameters gets none. _service_start below takes the wrapped intent.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }

	@Override
	public void onDestroy() {
        // service_destroy is raised while processBA.service and mostCurrent still point at this
        // instance, so the handler can use them. They are cleared only afterwards, and the process
        // is then marked paused.
        super.onDestroy();
        BA.LogInfo("** Service (service_conection) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
/**
 * Module references that the request builders and loaders below read through mostCurrent, for
 * example mostCurrent._mcode._s for the server address and key.
 */
public Common __c = null;
/**
 * One job shared by the GetKala, GetKalaSearch, GetShobe and SendQuery calls. It is created in
 * _process_globals and named in _service_create. Each call overwrites _jobname before posting, so
 * _jobdone sees the name set last, and _jobdone releases the job after every reply.
 */
public static httpjob _jobinternet = null;
public main _main = null;
public act_home _act_home = null;
public mcode _mcode = null;
public mycode _mycode = null;
public act_sabadkharid _act_sabadkharid = null;
public act_rizfactorshow _act_rizfactorshow = null;
public act_selpayment _act_selpayment = null;
public act_dastebandi _act_dastebandi = null;
public act_listkaladefault _act_listkaladefault = null;
public act_listkalamontakhab _act_listkalamontakhab = null;
public act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public act_mysefaresh _act_mysefaresh = null;
public act_notif _act_notif = null;
public act_regcode _act_regcode = null;
public act_regmobile _act_regmobile = null;
public act_regusername _act_regusername = null;
public act_reptakhfifat _act_reptakhfifat = null;
public act_search _act_search = null;
public act_selectshobe _act_selectshobe = null;
public act_showkala _act_showkala = null;
public act_showmaindastebandi _act_showmaindastebandi = null;
public act_ticketlist _act_ticketlist = null;
public act_ticketsend _act_ticketsend = null;
public dbutils _dbutils = null;
public firebasemessaging _firebasemessaging = null;
/**
 * Posts the caller's map as multipart fields to the AddComment endpoint and reports the outcome
 * with a toast. The method returns at the first wait, before the server answers.
 */
public static void _addcomments(Map _m) throws Exception {
ResumableSub_AddComments rsub = new ResumableSub_AddComments(null, _m);
rsub.resume(processBA, null);
}
/**
 * State numbers are jump targets, not a sequence. State 0 posts and waits, 11 takes the finished
 * job, 1 branches on success, 3 parses the JSON object, and 4 tests the status. States 6 or 8 show
 * a toast, 9 hides the progress dialog and 10 ends. A failed request goes from state 1 straight to
 * 10, so neither toast nor the dialog hide runs.
 */
public static class ResumableSub_AddComments extends BA.ResumableSub {
public ResumableSub_AddComments(service_conection parent, Map _m) {
this.parent = parent;
this._m = _m;
}
service_conection parent;
Map _m;
httpjob _j = null;
Map _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // Each pass runs one state and sets the next one. The loop is left only through a return,
    // either after registering a wait or at state -1.
    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
// The job gets an empty name; this sub picks the finished job up from result[0] in state 11
// instead of by name.
_j._initialize(processBA, "", service_conection.getObject());
// Server address and apiKey come from mcode's settings object _s. A wrapped null stands in for the
// file list argument.
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Store/AddComment", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
// Registers this sub to be resumed when this job raises jobdone and then returns. resume is called
// again with the finished job in result[0] and carries on from state 11, which was set just before
// returning.
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 10;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new Map();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextObject();
break;

case 4:
this.state = 9;
// Only a "status" equal to the number 200 takes the success branch; any other value shows the
// failure toast.
if (_gdata.Get("status").equals(200)) {
this.state = 6;
} else {
this.state = 8;
}
break;

case 6:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("نظر و امتیاز شما با موفقیت ثبت گردید"), true);
// Asks act_showkala to run Activity_Resume again, so the product screen reloads after the comment
// is stored.
Common.CallSubDelayed(processBA, mostCurrent._act_showkala.getObject(), "Activity_Resume");
break;

case 8:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نظر شما با اشکال مواجه شد"), true);
break;

case 9:
this.state = 10;
Common.ProgressDialogHide();
break;

case 10:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Checks whether the stored mobile number already has an account, then moves the act_regcode
 * screen on. The method returns at the first wait.
 */
public static void _checkuser() throws Exception {
ResumableSub_CheckUser rsub = new ResumableSub_CheckUser(null);
rsub.resume(processBA, null);
}
/**
 * Posts the mobile number to GetUser. An empty body takes state 6: the number is saved, settings
 * reloaded and every _karbar slot blanked by the counted loop in states 7, 16, 9 and 17. A
 * non-empty body takes state 12, which saves the number and fills slots 0 to 2 from the JSON. Both
 * paths call NextPage on act_regcode; a failed request does none of this.
 */
public static class ResumableSub_CheckUser extends BA.ResumableSub {
public ResumableSub_CheckUser(service_conection parent) {
this.parent = parent;
}
service_conection parent;
httpjob _j = null;
Map _m = null;
int _i = 0;
JSONParser _js = null;
Map _mdata = null;
int loopStep;
int loopLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put("phoneNumber", mostCurrent._mcode._mobile);
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Store/GetUser", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 15;
return;
case 15:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 14;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
// Logs the raw reply before it is checked, so empty and non-empty bodies both appear in the log.
Common.LogImpl("45242893", "CheckUser= " + _j._getstring(), 0);
break;

case 4:
this.state = 13;
if (_j._getstring().equals("")) {
this.state = 6;
} else {
this.state = 12;
}
break;

case 6:
this.state = 7;
// sqlText doubles any single quote, so the number stays inside the quoted literal of this UPDATE.
mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldMob = '" + sqlText(mostCurrent._mcode._mobile) + "'");
// Reloaded right after the update, so mcode's cached settings hold the number just written.
mostCurrent._mcode._load_setting(processBA);
break;

case 7:
// loop over every entry of karbar to clear it
this.state = 10;
// A counted loop unrolled into states. With a three-slot _karbar, loopLimit is 2, and state 16
// sends _i = 0, 1, 2 to state 9 to blank each slot. State 17 adds loopStep, and at _i = 3 state 16
// falls through to state 10. An empty array gives loopLimit -1 and no pass.
loopStep = 1;
loopLimit = mostCurrent._mcode._karbar.length - 1;
_i = 0;
this.state = 16;
break;

case 9:
this.state = 17;
mostCurrent._mcode._karbar[_i] = "";
break;

case 10:
this.state = 13;
Common.CallSubDelayed(processBA, mostCurrent._act_regcode.getObject(), "NextPage");
break;

case 12:
this.state = 13;
_js = new JSONParser();
_js.Initialize(_j._getstring());
_mdata = new Map();
_mdata = _js.NextObject();
mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldMob = '" + sqlText(mostCurrent._mcode._mobile) + "'");
mostCurrent._mcode._load_setting(processBA);
// Writes directly into slots 0, 1 and 2, so _karbar must already have at least three entries when
// this runs.
mostCurrent._mcode._karbar[0] = BA.ObjectToString(_mdata.Get("fldName"));
mostCurrent._mcode._karbar[1] = BA.ObjectToString(_mdata.Get("fldAddress"));
mostCurrent._mcode._karbar[2] = BA.ObjectToString(_mdata.Get("fldDateSign"));
Common.CallSubDelayed(processBA, mostCurrent._act_regcode.getObject(), "NextPage");
break;

case 13:
this.state = 14;
break;

case 14:
this.state = -1;
break;

case 16:
this.state = 10;
if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) this.state = 9;
break;

case 17:
this.state = 16;
_i = 0 + _i + loopStep;
break;

default:
break;
            }
        }
    }
}
/**
 * Fetches the full article list and hands it to _loadgetarticle, which rewrites TblKala.
 * _loadgetkala starts it once the StartData article list has been stored.
 */
public static void _getarticle() throws Exception {
ResumableSub_GetArticle rsub = new ResumableSub_GetArticle(null);
rsub.resume(processBA, null);
}
/**
 * State 0 posts an empty "imei" field and waits, state 5 takes the job, state 1 branches on
 * success, state 3 parses a JSON array and loads it, and state 4 ends. A failed request ends
 * without loading anything.
 */
public static class ResumableSub_GetArticle extends BA.ResumableSub {
public ResumableSub_GetArticle(service_conection parent) {
this.parent = parent;
}
service_conection parent;
httpjob _j = null;
Map _m = null;
List _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put("imei", "");
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Article/GetAllArticle", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new List();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetarticle(_gdata);
break;

case 4:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Sends the same request as _getarticle, but routes the result to _loadgetarticlesearch, which
 * reports the item count and signals act_search.
 */
public static void _getarticlesearch() throws Exception {
ResumableSub_GetArticleSearch rsub = new ResumableSub_GetArticleSearch(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetArticleSearch extends BA.ResumableSub {
public ResumableSub_GetArticleSearch(service_conection parent) {
this.parent = parent;
}
service_conection parent;
httpjob _j = null;
Map _m = null;
List _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put("imei", "");
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Article/GetAllArticle", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new List();
_js = new JSONParser();
_js.Initialize(_j._getstring());
// Pauses 100 ms after the parser is set up. The sub resumes in state 6, which reads the array and
// loads it.
Common.Sleep(processBA, this, 100);
this.state = 6;
return;
case 6:
this.state = 4;
_gdata = _js.NextArray();
_loadgetarticlesearch(_gdata);
break;

case 4:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Fetches the comments for one article code, passed as the field "articleCode", and hands them to
 * _loadgetcomments.
 */
public static void _getcomments(String _articlecode) throws Exception {
ResumableSub_GetComments rsub = new ResumableSub_GetComments(null, _articlecode);
rsub.resume(processBA, null);
}
/**
 * The reply is a JSON object whose "comments" entry holds the list. A failed request ends in state
 * 4 without touching mcode._listcomments.
 */
public static class ResumableSub_GetComments extends BA.ResumableSub {
public ResumableSub_GetComments(service_conection parent, String _articlecode) {
this.parent = parent;
this._articlecode = _articlecode;
}
service_conection parent;
String _articlecode;
Map _m = null;
httpjob _j = null;
Map _gdata = null;
JSONParser _js = null;
List _comments = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_m = new Map();
_m.Initialize();
_m.Put("articleCode", _articlecode);
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Store/GetComments", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new Map();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextObject();
_comments = new List();
// Wraps the raw "comments" value from the parsed object as a List so _loadgetcomments can index
// it.
_comments = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _gdata.Get("comments"));
_loadgetcomments(_comments);
break;

case 4:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Sends the query text, the branch code CodeShobe and the key as a form body on the shared job,
 * and returns "" at once. The reply is handled later by _jobdone under the name GetKala.
 */
public static String _getkala(String _querykala) throws Exception {
_jobinternet._jobname = "GetKala";
_jobinternet._poststring("https://" + mostCurrent._mcode._s.Url + "/marashiservice.asmx/GetAndroid", "Query=" + _querykala + "&Code=" + mostCurrent._mcode._s.CodeShobe + "&apikey1=" + mostCurrent._mcode._s.ApiKey);
return "";
}
/**
 * Same request as _getkala, but named GetKalaSearch, so _jobdone parses the reply with
 * _loadgetkalasearch and refreshes act_search.
 */
public static String _getkalasearch(String _querykala) throws Exception {
_jobinternet._jobname = "GetKalaSearch";
_jobinternet._poststring("https://" + mostCurrent._mcode._s.Url + "/marashiservice.asmx/GetAndroid", "Query=" + _querykala + "&Code=" + mostCurrent._mcode._s.CodeShobe + "&apikey1=" + mostCurrent._mcode._s.ApiKey);
return "";
}
/**
 * Fetches notifications and hands the array to _loadgetnotif, which rebuilds mcode._listnotif.
 */
public static void _getnotif() throws Exception {
ResumableSub_GetNotif rsub = new ResumableSub_GetNotif(null);
rsub.resume(processBA, null);
}
/**
 * Posts an empty string body to GetNotification. A successful reply is read as a JSON array and
 * loaded; a failed one ends in state 4.
 */
public static class ResumableSub_GetNotif extends BA.ResumableSub {
public ResumableSub_GetNotif(service_conection parent) {
this.parent = parent;
}
service_conection parent;
httpjob _j = null;
List _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_j._poststring("https://" + mostCurrent._mcode._s.UrlMain + "/api/Store/GetNotification", "");
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new List();
_gdata.Initialize();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetnotif(_gdata);
break;

case 4:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Loads the orders for the stored mobile number. The array goes to _loadgetsefaresh, which also
 * picks the screen to refresh.
 */
public static void _getsefaresh() throws Exception {
ResumableSub_GetSefaresh rsub = new ResumableSub_GetSefaresh(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetSefaresh extends BA.ResumableSub {
public ResumableSub_GetSefaresh(service_conection parent) {
this.parent = parent;
}
service_conection parent;
httpjob _j = null;
Map _m = null;
List _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put("phoneNumber", mostCurrent._mcode._mobile);
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Order/GetOrderByPhoneNumber", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new List();
_gdata.Initialize();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetsefaresh(_gdata);
break;

case 4:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Fetches the detail rows of one order, sent as the field "id", for _loadgetsefareshriz.
 */
public static void _getsefareshriz(String _shomarefaktor) throws Exception {
ResumableSub_GetSefareshRiz rsub = new ResumableSub_GetSefareshRiz(null, _shomarefaktor);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetSefareshRiz extends BA.ResumableSub {
public ResumableSub_GetSefareshRiz(service_conection parent, String _shomarefaktor) {
this.parent = parent;
this._shomarefaktor = _shomarefaktor;
}
service_conection parent;
String _shomarefaktor;
httpjob _j = null;
Map _m = null;
List _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put("id", _shomarefaktor);
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Visitor/GetOrderDetail", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new List();
_gdata.Initialize();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetsefareshriz(_gdata);
break;

case 4:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Fetches the StartData bundle used to fill groups, settings and item lists at startup.
 */
public static void _getsetting_new() throws Exception {
ResumableSub_Getsetting_New rsub = new ResumableSub_Getsetting_New(null);
rsub.resume(processBA, null);
}
/**
 * Downloads StartData with the apiKey header and splits its JSON object into five parts. They are
 * loaded in a fixed order: sGroup, mGroup, setting, offArticle, then article. Each part is logged
 * before it is loaded.
 */
public static class ResumableSub_Getsetting_New extends BA.ResumableSub {
public ResumableSub_Getsetting_New(service_conection parent) {
this.parent = parent;
}
service_conection parent;
httpjob _j = null;
Map _gdata = null;
JSONParser _js = null;
List _sgroup = null;
List _mgroup = null;
List _listkalatakhfifi = null;
List _article = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_j._download("https://" + mostCurrent._mcode._s.UrlMain + "/api/Store/StartData");
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new Map();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextObject();
Common.LogImpl("43866636", "sGroup: " + BA.ObjectToString(_gdata.Get("sGroup")), 0);
_sgroup = new List();
_sgroup = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _gdata.Get("sGroup"));
_loadgetgorookala(_sgroup);
Common.LogImpl("43866641", "mGroup: " + BA.ObjectToString(_gdata.Get("mGroup")), 0);
_mgroup = new List();
_mgroup = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _gdata.Get("mGroup"));
_loadgetmaingorookala(_mgroup);
Common.LogImpl("43866646", "setting: " + BA.ObjectToString(_gdata.Get("setting")), 0);
// Settings are loaded before the two item lists because _loadgetsetting sets mcode._whidebmande,
// which _loadgetkala reads when deciding whether to drop items with no stock.
_loadgetsetting((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _gdata.Get("setting")));
Common.LogImpl("43866655", "ListKalaTakhfifi: " + BA.ObjectToString(_gdata.Get("offArticle")), 0);
_listkalatakhfifi = new List();
_listkalatakhfifi = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _gdata.Get("offArticle"));
// The name ListKalaTakhfifi is both the mycode save key and the case in _loadgetkala that stores
// the list as mcode._listkalatakhfifi.
_loadgetkala(_listkalatakhfifi, "ListKalaTakhfifi");
Common.LogImpl("43866660", "article: " + BA.ObjectToString(_gdata.Get("article")), 0);
_article = new List();
_article = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _gdata.Get("article"));
// Loading under "article" makes _loadgetkala start _getarticle, so a second request follows this
// one.
_loadgetkala(_article, "article");
break;

case 4:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Asks the service for branches whose FldC_Shobe starts with mcode's CodeMain; for example,
 * CodeMain "12" matches "120" and "1234" through LIKE '12%'. The reply is handled in _jobdone as
 * GetShobe.
 */
public static String _getshobe() throws Exception {
_jobinternet._jobname = "GetShobe";
_jobinternet._poststring("https://" + mostCurrent._mcode._s.Url + "/marashiservice.asmx/GetShobe", "Query=SELECT * FROM TblMain Where FldC_Shobe Like '" + mostCurrent._mcode._s.CodeMain + "%'&apikey1=" + mostCurrent._mcode._s.ApiKey);
return "";
}
/**
 * Fetches the tickets for the stored mobile number and hands the array to _loadgetticket.
 */
public static void _getticket() throws Exception {
ResumableSub_GetTicket rsub = new ResumableSub_GetTicket(null);
rsub.resume(processBA, null);
}
/**
 * Same shape as the other list fetches: post, wait, and on success parse a JSON array and load it.
 * A failed request ends in state 4.
 */
public static class ResumableSub_GetTicket extends BA.ResumableSub {
public ResumableSub_GetTicket(service_conection parent) {
this.parent = parent;
}
service_conection parent;
httpjob _j = null;
Map _m = null;
List _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put("phoneNumber", mostCurrent._mcode._mobile);
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Store/GetTickets", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new List();
_gdata.Initialize();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetticket(_gdata);
break;

case 4:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Posts the mobile number to the same GetUser endpoint as _checkuser. This time the account fields
 * are stored through _loadgetvaziathesab, and _karbar is left untouched.
 */
public static void _getvaziathesab() throws Exception {
ResumableSub_GetVaziatHesab rsub = new ResumableSub_GetVaziatHesab(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetVaziatHesab extends BA.ResumableSub {
public ResumableSub_GetVaziatHesab(service_conection parent) {
this.parent = parent;
}
service_conection parent;
httpjob _j = null;
Map _m = null;
Map _gdata = null;
JSONParser _js = null;

/**
 * Success logs the raw body, parses it as a JSON object and passes the map on; a failure ends in
 * state 4 with nothing stored.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put("phoneNumber", mostCurrent._mcode._mobile);
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Store/GetUser", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("44456460", "Vaziathesab= " + _j._getstring(), 0);
_gdata = new Map();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextObject();
_loadgetvaziathesab(_gdata);
break;

case 4:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
// Handles the replies of the shared jobInternet request, dispatched by job name
public static String _jobdone(httpjob _j) throws Exception {
// Only successful replies reach the name switch. Whatever the outcome, the progress dialog is
// hidden and the shared job released at the end.
if (_j._success) {
String _str = _j._getstring();
// The index of the matching name picks the case, so the list and the case numbers must stay
// aligned; for example, "GetComments" is the eighteenth name and lands in case 17. Any other name
// falls to default, and only the common cleanup runs.
switch (BA.switchObjectToInt(_j._jobname, "GetShobe", "GetKala", "GetKalaSearch", "GetSefaresh", "GetSefareshRiz", "SendMobile", "SendCodeRegister", "SendNameRegister", "SendFaktor", "SendFaktorOnline", "GetSetting", "GetVaziatHesab", "SendTicket", "GetTicket", "GetNotif", "SendQuery", "SendToken", "GetComments")) {
case 0:
// A reply of "No Result" shows a toast and exits the whole app. Any other reply is the branch list
// as JSON.
if (_str.equals("No Result")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("این نرم افزار رجیستر نشده است ، لطفا با پشتیبانی تماس بگیرید"), true);
Common.ExitApplication();
} else {
_loadgetshobe(_str);
}
break;
case 1:
if (_str.equals("No Result")) {
// When the item list comes back empty, the "Sabad" page only drops its dialog. Other pages clear
// _listkala and point _originalitemlistkala at that same list object, and only the "Kala" page
// rebuilds its list view. A non-empty reply needs no work in this case.
if (mostCurrent._mcode._page.equals("Sabad")) {
Common.ProgressDialogHide();
} else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لیست کالا موجود نمی باشد"), true);
Common.ProgressDialogHide();
mostCurrent._mcode._listkala.Clear();
mostCurrent._mcode._originalitemlistkala = mostCurrent._mcode._listkala;
if (mostCurrent._mcode._page.equals("Kala")) {
mostCurrent._mcode._originalitemlistkala = mostCurrent._mcode._listkala;
Common.CallSubDelayed(processBA, mostCurrent._act_listkaladefault.getObject(), "CreateListView");
} else if (mostCurrent._mcode._page.equals("Kala_listi")) {
} else if (mostCurrent._mcode._page.equals("Sabad")) {
}
}
}
break;
case 2:
// An empty result, or a body containing a fixed marker string, counts as no items. Any other body
// is parsed by _loadgetkalasearch.
if (_str.equals("No Result") || _str.contains("mahmood1396")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("لیست کالا موجود نمی باشد"), true);
Common.ProgressDialogHide();
mostCurrent._mcode._listkala.Clear();
mostCurrent._mcode._originalitemlistkala = mostCurrent._mcode._listkala;
if (mostCurrent._mcode._page.equals("Search")) {
Common.CallSubDelayed(processBA, mostCurrent._act_search.getObject(), "CreateListView");
}
} else {
_loadgetkalasearch(_str);
}
break;
case 3:
if (_str.equals("No Result")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارشی موجود نمی باشد"), true);
Common.ProgressDialogHide();
}
break;
case 4:
if (_str.equals("No Result")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("فاکتور موجود نمی باشد"), true);
Common.ProgressDialogHide();
}
break;
case 5:
// Either reply is reported only by a toast; nothing is stored.
if (_str.equals("No Result")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در اتصال"), true);
} else {
Common.ToastMessageShow(BA.ObjectToCharSequence("منتظر دریافت کد فعالسازی از طریق پیامک باشید"), true);
}
break;
case 6:
// There are three outcomes. "No Result" means the code was rejected, and act_regcode shows
// ErrorPage. "Ok" blanks every _karbar slot. Any other body is a comma list of user fields, so
// "a,b,c" becomes a three-element _karbar. Both accepted cases save the number first and then move
// act_regcode on.
if (_str.equals("No Result")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("کد فعالسازی اشتباه است"), true);
Common.CallSubDelayed(processBA, mostCurrent._act_regcode.getObject(), "ErrorPage");
} else if (_str.equals("Ok")) {
mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldMob = '" + sqlText(mostCurrent._mcode._mobile) + "'");
mostCurrent._mcode._load_setting(processBA);
final int limit = mostCurrent._mcode._karbar.length - 1;
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._mcode._karbar[_i] = "";
}
Common.CallSubDelayed(processBA, mostCurrent._act_regcode.getObject(), "NextPage");
} else {
mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldMob = '" + sqlText(mostCurrent._mcode._mobile) + "'");
mostCurrent._mcode._load_setting(processBA);
// Replaces the array itself, so its length follows the reply rather than the earlier size.
mostCurrent._mcode._karbar = Regex.Split(",", _str);
Common.CallSubDelayed(processBA, mostCurrent._act_regcode.getObject(), "NextPage");
}
break;
case 7:
// Any reply other than "No Result" marks the user as registered in TblSetting and moves
// act_regusername on; "No Result" leaves everything unchanged.
if (!_str.equals("No Result")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نام شما با موفقیت انجام شد"), true);
mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldRegister = 'Register'");
mostCurrent._mcode._load_setting(processBA);
Common.CallSubDelayed(processBA, mostCurrent._act_regusername.getObject(), "NextPage");
}
break;
case 8:
Common.LogImpl("43735645", _str, 0);
// Success is any reply containing "Ok". The order number is everything after the first three
// characters, so "Ok:57" leaves "57". The basket table is emptied and the stored total reset only
// on success.
if (_str.indexOf("Ok") > -1) {
Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست شما با موفقیت ارسال گردید"), true);
mostCurrent._mcode._saveupdate(processBA, "Delete From TblSabad");
mostCurrent._mcode._mablaghkolfaktor = 0L;
mostCurrent._mcode._lastfaktor = _str.substring(3);
Common.CallSubDelayed(processBA, mostCurrent._act_selpayment.getObject(), "NextPage");
} else {
Common.ToastMessageShow(BA.ObjectToCharSequence("امکان ثبت سفارش این کالا ها : " + _str + " وجود ندارد\nبا پشتیبانی تماس بگیرید"), true);
// On failure, invoice rows with a zero fee are deleted, the reply text is shown inside the toast,
// and the basket is kept.
mostCurrent._mcode._saveupdate(processBA, "Delete From TblFaktor Where FldFee = 0");
Common.ProgressDialogHide();
}
break;
case 9:
Common.LogImpl("43735658", _str, 0);
// Same handling as SendFaktor, except that act_selpayment is not moved on after success.
if (_str.indexOf("Ok") > -1) {
Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست شما با موفقیت ارسال گردید"), true);
mostCurrent._mcode._saveupdate(processBA, "Delete From TblSabad");
mostCurrent._mcode._mablaghkolfaktor = 0L;
mostCurrent._mcode._lastfaktor = _str.substring(3);
} else {
Common.ToastMessageShow(BA.ObjectToCharSequence("امکان ثبت سفارش این کالا ها : " + _str + " وجود ندارد\nبا پشتیبانی تماس بگیرید"), true);
mostCurrent._mcode._saveupdate(processBA, "Delete From TblFaktor Where FldFee = 0");
Common.ProgressDialogHide();
}
break;
case 10:
if (_str.equals("No Result")) {
Common.ProgressDialogHide();
}
break;
case 11:
if (_str.equals("No Result")) {
Common.ProgressDialogHide();
}
break;
case 12:
// Passes the raw reply to the ticket screen unchanged, whatever it contains.
Common.CallSubDelayed2(processBA, mostCurrent._act_ticketsend.getObject(), "NextPage", _str);
break;
case 13:
if (_str.equals("No Result")) {
// Only an empty result redraws the ticket list here; other bodies are left for the ResumableSub
// path.
Common.CallSubDelayed(processBA, mostCurrent._act_ticketlist.getObject(), "CreateListView");
}
break;
case 14:
if (_str.equals("No Result")) {
Common.CallSubDelayed(processBA, mostCurrent._act_notif.getObject(), "CreateListView");
}
break;
case 15:
// Moves the payment screen on for every successful SendQuery reply, whatever its body.
Common.CallSubDelayed(processBA, mostCurrent._act_selpayment.getObject(), "NextPage");
break;
case 16:
Common.ProgressDialogHide();
break;
case 17:
if (_str.equals("No Result")) {
Common.ProgressDialogHide();
// An empty comment result clears mcode._listcomments before the redraw, so stale comments from
// another product do not remain.
mostCurrent._mcode._listcomments.Clear();
Common.CallSubDelayed(processBA, mostCurrent._act_showkala.getObject(), "CreateListComments");
}
break;
default:
break;
}
}
// Runs for failed jobs too, so the dialog never stays up after a shared-job reply and the job is
// released for the next call.
Common.ProgressDialogHide();
_jobinternet._release();
return "";
}
/**
 * Replaces every row of TblKala with the given maps through dbutils, so each map's keys must match
 * the table's columns. When selling beyond stock is off ("0") and _whidebmande is set, rows with
 * FldMande of zero or less are deleted afterwards.
 */
public static String _loadgetarticle(List _article) throws Exception {
List _gdata = null;
_gdata = new List();
mostCurrent._mcode._saveupdate(processBA, "Delete From TblKala");
mostCurrent._dbutils._insertmaps(processBA, mostCurrent._mcode._sql1, "TblKala", _article);
if (mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0)) && mostCurrent._mcode._whidebmande) {
mostCurrent._mcode._saveupdate(processBA, "Delete from TblKala Where FldMande <= 0");
}
Common.ProgressDialogHide();
// When the current page is "Act_Home", act_home's NextPage is called through CallSubNew; any other
// page gets a delayed NextPage on main.
if (mostCurrent._mcode._page.equals("Act_Home")) {
Common.CallSubNew(processBA, mostCurrent._act_home.getObject(), "NextPage");
} else {
Common.CallSubDelayed(processBA, mostCurrent._main.getObject(), "NextPage");
}
return "";
}
/**
 * Performs the same table rewrite and stock filter as _loadgetarticle. The toast shows how many
 * items arrived before the filter ran, and act_search then gets Search_SW with true.
 */
public static String _loadgetarticlesearch(List _article) throws Exception {
List _gdata = null;
_gdata = new List();
mostCurrent._mcode._saveupdate(processBA, "Delete From TblKala");
mostCurrent._dbutils._insertmaps(processBA, mostCurrent._mcode._sql1, "TblKala", _article);
if (mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0)) && mostCurrent._mcode._whidebmande) {
mostCurrent._mcode._saveupdate(processBA, "Delete from TblKala Where FldMande <= 0");
}
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("کالاها دریافت شد - " + BA.NumberToString(_article.getSize())), true);
Common.CallSubDelayed2(processBA, mostCurrent._act_search.getObject(), "Search_SW", true);
return "";
}
/**
 * Clears and refills mcode._listcomments with one adapter per comment map, copying eight fields as
 * text, then asks act_showkala to redraw. Keys are case-sensitive: "ID" is upper case while the
 * others start in lower case.
 */
public static String _loadgetcomments(List _comments) throws Exception {
List _gdata = null;
Map _m = null;
int _i = 0;
mcode._adapterlistcomments _comm = null;
_gdata = new List();
_m = new Map();
mostCurrent._mcode._listcomments.Clear();
final int limit = _comments.getSize() - 1;
for (_i = 0; _i <= limit; _i++) {
_comm = new mcode._adapterlistcomments();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _comments.Get(_i));
_comm.ID = BA.ObjectToString(_m.Get("ID"));
_comm.CommenterName = BA.ObjectToString(_m.Get("commenterName"));
_comm.CommentDate = BA.ObjectToString(_m.Get("commentDate"));
_comm.ArticleCode = BA.ObjectToString(_m.Get("articleCode"));
_comm.Show = BA.ObjectToString(_m.Get("show"));
_comm.CommentText = BA.ObjectToString(_m.Get("commentText"));
_comm.Rate = BA.ObjectToString(_m.Get("rate"));
_comm.ParentId = BA.ObjectToString(_m.Get("parentId"));
mostCurrent._mcode._listcomments.Add(_comm);
}
Common.CallSubDelayed(processBA, mostCurrent._act_showkala.getObject(), "CreateListComments");
return "";
}
/**
 * Builds the sub-group list in a new list, saves it with mycode under "GrooKala", then assigns it
 * to mcode._listsgoroohkala. After the assignment, the saved list and mcode's list are the same
 * object.
 */
public static String _loadgetgorookala(List _sgroup) throws Exception {
List _gdata = null;
Map _m = null;
List _listtmp = null;
int _i = 0;
mcode._adapterlistgroohkala _kala = null;
_gdata = new List();
_m = new Map();
_listtmp = new List();
_listtmp.Initialize();
_listtmp.Clear();
final int limit = _sgroup.getSize() - 1;
for (_i = 0; _i <= limit; _i++) {
_kala = new mcode._adapterlistgroohkala();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _sgroup.Get(_i));
_kala.FldId = BA.ObjectToString(_m.Get("fldId"));
_kala.FldC_M_GroohKala = BA.ObjectToString(_m.Get("fldC_M_GroohKala"));
_kala.FldC_S_GroohKala = BA.ObjectToString(_m.Get("fldC_S_GroohKala"));
_kala.FldN_S_GroohKala = BA.ObjectToString(_m.Get("fldN_S_GroohKala"));
_kala.FldLink = BA.ObjectToString(_m.Get("fldLink"));
_kala.FldShow = BA.ObjectToString(_m.Get("fldShow"));
_kala.FldRate = BA.ObjectToString(_m.Get("fldRate"));
_kala.FldOff = BA.ObjectToString(_m.Get("fldOff"));
_listtmp.Add(_kala);
}
mostCurrent._mycode._saveobject(processBA, _listtmp, "GrooKala");
mostCurrent._mcode._listsgoroohkala.Initialize();
mostCurrent._mcode._listsgoroohkala = _listtmp;
Common.LogImpl("43997719", "sGroup: Done", 0);
return "";
}
/**
 * Turns each item map into an adapter, taking prices according to mcode._feetip, and applies the
 * stock filter. It then saves the list with mycode under _cmd and, for the two known names, also
 * stores it in mcode.
 */
public static String _loadgetkala(List _kala, String _cmd) throws Exception {
List _gdata = null;
Map _m = null;
List _listtmp = null;
int _i = 0;
mcode._adapterlistkala _kl = null;
_gdata = new List();
_m = new Map();
_listtmp = new List();
_listtmp.Initialize();
_listtmp.Clear();
final int limit = _kala.getSize() - 1;
for (_i = 0; _i <= limit; _i++) {
_kl = new mcode._adapterlistkala();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _kala.Get(_i));
_kl.FldC_Kala = BA.ObjectToString(_m.Get("fldC_Kala"));
_kl.FldN_Kala = BA.ObjectToString(_m.Get("fldN_Kala"));
_kl.FldC_M_GroohKala = BA.ObjectToString(_m.Get("fldC_M_GroohKala"));
_kl.FldC_S_GroohKala = BA.ObjectToString(_m.Get("fldC_S_GroohKala"));
_kl.FldACode_C = BA.ObjectToString(_m.Get("fldACode_C"));
_kl.FldN_Vahed_Kol = BA.ObjectToString(_m.Get("fldN_Vahed_Kol"));
_kl.FldN_Vahed = BA.ObjectToString(_m.Get("fldN_Vahed"));
_kl.FldMande = (int) (BA.ObjectToNumber(_m.Get("fldMande")));
_kl.FldTedadKarton = (int) (BA.ObjectToNumber(_m.Get("fldTedadKarton")));
// The fee tier text picks the price source. "0" keeps fldFee and fldFeeBadAzTakhfif, "1" keeps
// fldFee, "2" puts the discounted fee in FldFee, and "3" to "10" read fldTipFee3 to fldTipFee10,
// so "7" reads fldTipFee7. Outside "0", FldFeeBadAzTakhfif becomes "0". Any other text leaves both
// fee fields as the new adapter holds them.
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip, BA.NumberToString(0), BA.NumberToString(1), BA.NumberToString(2), BA.NumberToString(3), BA.NumberToString(4), BA.NumberToString(5), BA.NumberToString(6), BA.NumberToString(7), BA.NumberToString(8), BA.NumberToString(9), BA.NumberToString(10))) {
case 0:
_kl.FldFee = BA.ObjectToString(_m.Get("fldFee"));
_kl.FldFeeBadAzTakhfif = BA.ObjectToString(_m.Get("fldFeeBadAzTakhfif"));
break;
case 1:
_kl.FldFee = BA.ObjectToString(_m.Get("fldFee"));
_kl.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 2:
_kl.FldFee = BA.ObjectToString(_m.Get("fldFeeBadAzTakhfif"));
_kl.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 3:
_kl.FldFee = BA.ObjectToString(_m.Get("fldTipFee3"));
_kl.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 4:
_kl.FldFee = BA.ObjectToString(_m.Get("fldTipFee4"));
_kl.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 5:
_kl.FldFee = BA.ObjectToString(_m.Get("fldTipFee5"));
_kl.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 6:
_kl.FldFee = BA.ObjectToString(_m.Get("fldTipFee6"));
_kl.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 7:
_kl.FldFee = BA.ObjectToString(_m.Get("fldTipFee7"));
_kl.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 8:
_kl.FldFee = BA.ObjectToString(_m.Get("fldTipFee8"));
_kl.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 9:
_kl.FldFee = BA.ObjectToString(_m.Get("fldTipFee9"));
_kl.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 10:
_kl.FldFee = BA.ObjectToString(_m.Get("fldTipFee10"));
_kl.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
default:
break;
}
_kl.FldTozihat = mostCurrent._mycode._is_null(processBA, BA.ObjectToString(_m.Get("fldTozihat")));
_kl.FldShow = BA.ObjectToString(_m.Get("fldShow"));
_kl.FldLink = BA.ObjectToString(_m.Get("fldLink"));
// FldLink1 keeps only the first comma-separated entry, so "a.jpg,b.jpg" gives "a.jpg"; a link
// without a comma is kept whole.
_kl.FldLink1 = Regex.Split(",", BA.ObjectToString(_m.Get("fldLink")))[0];
_kl.FldMin = BA.ObjectToString(_m.Get("fldMin"));
_kl.FldMax = BA.ObjectToString(_m.Get("fldMax"));
_kl.FldDate = BA.ObjectToString(_m.Get("fldDate"));
_kl.Eshan = BA.ObjectToString(_m.Get("eshan"));
_kl.Takhfif1 = BA.ObjectToString(_m.Get("takhfif1"));
_kl.Takhfif2 = BA.ObjectToString(_m.Get("takhfif2"));
_kl.Takhfif3 = BA.ObjectToString(_m.Get("takhfif3"));
_kl.Takhfif4 = BA.ObjectToString(_m.Get("takhfif4"));
_kl.Takhfif5 = BA.ObjectToString(_m.Get("takhfif5"));
_kl.Esh_C_Kala = BA.ObjectToString(_m.Get("fldEsh_C_Kala"));
_kl.Esh_N_Kala = BA.ObjectToString(_m.Get("fldEsh_N_Kala"));
_kl.FldFeeCall = BA.ObjectToString(_m.Get("fldFeeCall"));
_kl.FldPorForoosh = (int) (BA.ObjectToNumber(_m.Get("fldPorForoosh")));
// Items with FldMande of zero or below are left out only when selling beyond stock is off ("0")
// and _whidebmande is set; otherwise every item is kept.
if (mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0)) && mostCurrent._mcode._whidebmande) {
if (_kl.FldMande > 0) {
_listtmp.Add(_kl);
}
} else {
_listtmp.Add(_kl);
}
}
mostCurrent._mycode._saveobject(processBA, _listtmp, _cmd);
// "article" stores the list as _orginalartikle and starts _getarticle. "ListKalaTakhfifi" stores
// it as _listkalatakhfifi. Any other name is only saved through mycode.
switch (BA.switchObjectToInt(_cmd, "article", "ListKalaTakhfifi")) {
case 0:
mostCurrent._mcode._orginalartikle.Initialize();
mostCurrent._mcode._orginalartikle = _listtmp;
_getarticle();
break;
case 1:
mostCurrent._mcode._listkalatakhfifi.Initialize();
mostCurrent._mcode._listkalatakhfifi = _listtmp;
break;
default:
break;
}
Common.LogImpl("44128866", _cmd + ": Done", 0);
return "";
}
/**
 * Parses the reply with mcode's shared parser after trimming whitespace, refills _listkala in
 * place, and asks act_search to rebuild. Keys here start in upper case, unlike the lower-case keys
 * of the StartData lists.
 */
public static String _loadgetkalasearch(String _jsondata) throws Exception {
List _gdata = null;
Map _m = null;
int _i = 0;
mcode._adapterlistkala _kala = null;
_gdata = new List();
_m = new Map();
mostCurrent._mcode._json.Initialize(_jsondata.trim());
_gdata = mostCurrent._mcode._json.NextArray();
mostCurrent._mcode._listkala.Clear();
final int limit = _gdata.getSize() - 1;
for (_i = 0; _i <= limit; _i++) {
_kala = new mcode._adapterlistkala();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _gdata.Get(_i));
_kala.FldC_Kala = BA.ObjectToString(_m.Get("FldC_Kala"));
_kala.FldN_Kala = BA.ObjectToString(_m.Get("FldN_Kala"));
_kala.FldACode_C = BA.ObjectToString(_m.Get("FldACode_C"));
_kala.FldN_Vahed_Kol = BA.ObjectToString(_m.Get("FldN_Vahed_Kol"));
_kala.FldN_Vahed = BA.ObjectToString(_m.Get("FldN_Vahed"));
_kala.FldMande = (int) (BA.ObjectToNumber(_m.Get("FldMande")));
_kala.FldTedadKarton = (int) (BA.ObjectToNumber(_m.Get("FldTedadKarton")));
// Same tier rules as in _loadgetkala, read from the upper-case key names of this reply.
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip, BA.NumberToString(0), BA.NumberToString(1), BA.NumberToString(2), BA.NumberToString(3), BA.NumberToString(4), BA.NumberToString(5), BA.NumberToString(6), BA.NumberToString(7), BA.NumberToString(8), BA.NumberToString(9), BA.NumberToString(10))) {
case 0:
_kala.FldFee = BA.ObjectToString(_m.Get("FldFee"));
_kala.FldFeeBadAzTakhfif = BA.ObjectToString(_m.Get("FldFeeBadAzTakhfif"));
break;
case 1:
_kala.FldFee = BA.ObjectToString(_m.Get("FldFee"));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 2:
_kala.FldFee = BA.ObjectToString(_m.Get("FldFeeBadAzTakhfif"));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 3:
_kala.FldFee = BA.ObjectToString(_m.Get("FldTipFee3"));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 4:
_kala.FldFee = BA.ObjectToString(_m.Get("FldTipFee4"));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 5:
_kala.FldFee = BA.ObjectToString(_m.Get("FldTipFee5"));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 6:
_kala.FldFee = BA.ObjectToString(_m.Get("FldTipFee6"));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 7:
_kala.FldFee = BA.ObjectToString(_m.Get("FldTipFee7"));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 8:
_kala.FldFee = BA.ObjectToString(_m.Get("FldTipFee8"));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 9:
_kala.FldFee = BA.ObjectToString(_m.Get("FldTipFee9"));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 10:
_kala.FldFee = BA.ObjectToString(_m.Get("FldTipFee10"));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
default:
break;
}
_kala.FldTozihat = mostCurrent._mycode._is_null(processBA, BA.ObjectToString(_m.Get("FldTozihat")));
_kala.FldLink = BA.ObjectToString(_m.Get("FldLink"));
_kala.FldLink1 = Regex.Split(",", BA.ObjectToString(_m.Get("FldLink")))[0];
_kala.FldMin = BA.ObjectToString(_m.Get("FldMin"));
_kala.FldMax = BA.ObjectToString(_m.Get("FldMax"));
_kala.Esh_C_Kala = BA.ObjectToString(_m.Get("FldEsh_C_Kala"));
_kala.Esh_N_Kala = BA.ObjectToString(_m.Get("FldEsh_N_Kala"));
_kala.FldFeeCall = BA.ObjectToString(_m.Get("FldFeeCall"));
if (mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0)) && mostCurrent._mcode._whidebmande) {
if (_kala.FldMande > 0) {
mostCurrent._mcode._listkala.Add(_kala);
}
} else {
mostCurrent._mcode._listkala.Add(_kala);
}
}
Common.CallSubDelayed(processBA, mostCurrent._act_search.getObject(), "CreateListView");
return "";
}
/**
 * Maps main-group records onto the sub-group adapter: id, groupId, groupName, link, show and
 * fldRate fill the Fld fields, and FldC_S_GroohKala is set empty for every entry. The result is
 * saved as "MainGrooKala" and stored as mcode._listmaingoroohkala.
 */
public static String _loadgetmaingorookala(List _mgroup) throws Exception {
List _gdata = null;
Map _m = null;
List _listtmp = null;
int _i = 0;
mcode._adapterlistgroohkala _kala = null;
_gdata = new List();
_m = new Map();
_listtmp = new List();
_listtmp.Initialize();
_listtmp.Clear();
final int limit = _mgroup.getSize() - 1;
for (_i = 0; _i <= limit; _i++) {
_kala = new mcode._adapterlistgroohkala();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mgroup.Get(_i));
_kala.FldId = BA.ObjectToString(_m.Get("id"));
_kala.FldC_M_GroohKala = BA.ObjectToString(_m.Get("groupId"));
_kala.FldC_S_GroohKala = "";
_kala.FldN_S_GroohKala = BA.ObjectToString(_m.Get("groupName"));
_kala.FldLink = BA.ObjectToString(_m.Get("link"));
_kala.FldShow = BA.ObjectToString(_m.Get("show"));
_kala.FldRate = BA.ObjectToString(_m.Get("fldRate"));
_listtmp.Add(_kala);
}
mostCurrent._mycode._saveobject(processBA, _listtmp, "MainGrooKala");
mostCurrent._mcode._listmaingoroohkala.Initialize();
mostCurrent._mcode._listmaingoroohkala = _listtmp;
Common.LogImpl("44063254", "MainGrooKala: Done", 0);
return "";
}
/**
 * Clears and refills mcode._listnotif with five fields per notification, then asks act_notif to
 * rebuild its list view.
 */
public static String _loadgetnotif(List _notif) throws Exception {
List _gdata = null;
Map _m = null;
int _i = 0;
mcode._adapterlistnotif _list = null;
_gdata = new List();
_m = new Map();
mostCurrent._mcode._listnotif.Clear();
final int limit = _notif.getSize() - 1;
for (_i = 0; _i <= limit; _i++) {
_list = new mcode._adapterlistnotif();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _notif.Get(_i));
_list.FldId = BA.ObjectToString(_m.Get("fldId"));
_list.FldTitle = BA.ObjectToString(_m.Get("fldTitle"));
_list.FldBody = BA.ObjectToString(_m.Get("fldBody"));
_list.FldDate = BA.ObjectToString(_m.Get("fldDate"));
_list.FldTime = BA.ObjectToString(_m.Get("fldTime"));
mostCurrent._mcode._listnotif.Add(_list);
}
Common.CallSubDelayed(processBA, mostCurrent._act_notif.getObject(), "CreateListView");
return "";
}
/**
 * Rebuilds mcode._listsefaresh, setting FldTedadKalaDarFaktor to "-" for every order. takhfif is
 * the sum of three discount fields, each read through mycode._is_int; for example, 500, 0 and 1200
 * give "1700".
 */
public static String _loadgetsefaresh(List _sefaresh) throws Exception {
List _gdata = null;
Map _m = null;
int _i = 0;
mcode._adapterlistsefaresh _list = null;
_gdata = new List();
_m = new Map();
mostCurrent._mcode._listsefaresh.Initialize();
final int limit = _sefaresh.getSize() - 1;
for (_i = 0; _i <= limit; _i++) {
_list = new mcode._adapterlistsefaresh();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _sefaresh.Get(_i));
_list.FldShomareFaktor = BA.ObjectToString(_m.Get("id"));
_list.FldDate = BA.ObjectToString(_m.Get("fldDate"));
_list.FldTedadKalaDarFaktor = "-";
_list.FldFeeFaktor = BA.ObjectToString(_m.Get("fldTotalFaktor"));
_list.FldVaziat = BA.ObjectToString(_m.Get("fldVaziat"));
_list.WTozihatErsal = BA.ObjectToString(_m.Get("fldTozihFaktor"));
_list.oderRowCount = BA.ObjectToString(_m.Get("oderRowCount"));
_list.takhfif = BA.NumberToString((mostCurrent._mycode._is_int(processBA, BA.ObjectToString(_m.Get("fldTakhfifKala"))) + mostCurrent._mycode._is_int(processBA, BA.ObjectToString(_m.Get("fldTakhfifRiali")))) + mostCurrent._mycode._is_int(processBA, BA.ObjectToString(_m.Get("fldTakhfifVizhe"))));
mostCurrent._mcode._listsefaresh.Add(_list);
}
// Orders are sorted by FldShomareFaktor in descending order. If act_mysefaresh is paused, the
// discount report screen is refreshed instead.
mostCurrent._mcode._listsefaresh.SortType("FldShomareFaktor", false);
if (Common.IsPaused(processBA, mostCurrent._act_mysefaresh.getObject())) {
Common.CallSubDelayed(processBA, mostCurrent._act_reptakhfifat.getObject(), "CreateListView");
} else {
Common.CallSubDelayed(processBA, mostCurrent._act_mysefaresh.getObject(), "CreateListView");
}
return "";
}
/**
 * Fills mcode._listsefareshriz from the detail rows, with FldPayId fixed at "0". After the loop,
 * _m still holds the last row, and its orderId is what act_rizfactorshow receives; with no rows,
 * _m is the empty map created above.
 */
public static String _loadgetsefareshriz(List _sefareshriz) throws Exception {
List _gdata = null;
Map _m = null;
int _i = 0;
mcode._adapterlistsefareshriz _list = null;
_gdata = new List();
_m = new Map();
mostCurrent._mcode._listsefareshriz.Initialize();
final int limit = _sefareshriz.getSize() - 1;
for (_i = 0; _i <= limit; _i++) {
_list = new mcode._adapterlistsefareshriz();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _sefareshriz.Get(_i));
_list.FldShomareFaktor = BA.ObjectToString(_m.Get("orderId"));
_list.FldC_Kala = BA.ObjectToString(_m.Get("fldC_Kala"));
_list.FldN_Kala = BA.ObjectToString(_m.Get("fldN_Kala"));
_list.FldFee = BA.ObjectToString(_m.Get("fldFee"));
_list.FldN_Vahed = BA.ObjectToString(_m.Get("fldN_Vahed"));
_list.FldN_Vahed_Kol = BA.ObjectToString(_m.Get("fldN_Vahed_Kol"));
_list.FldTedadJoz = BA.ObjectToString(_m.Get("fldTedad"));
_list.FldTedadKol = BA.ObjectToString(_m.Get("fldTedadKol"));
_list.FldTedadKarton = BA.ObjectToString(_m.Get("fldTedadDarKarton"));
_list.FldFeeBadAzTakhfif = BA.ObjectToString(_m.Get("fldFeeBadAzTakhfif"));
_list.FldLink = BA.ObjectToString(_m.Get("fldLink"));
_list.FldTozihat = BA.ObjectToString(_m.Get("fldTozihat"));
_list.FldPayId = "0";
mostCurrent._mcode._listsefareshriz.Add(_list);
}
Common.CallSubDelayed2(processBA, mostCurrent._act_rizfactorshow.getObject(), "CreateListView", _m.Get("orderId"));
return "";
}
/**
 * Doubles each single quote so a value can sit inside a quoted SQL literal; O'Neil becomes
 * O''Neil, and null is returned as null.
 */
private static String sqlText(String value) {
return value == null ? null : value.replace("'", "''");
}
/**
 * Writes eighteen server settings into TblSetting with one UPDATE without a WHERE clause, so every
 * row receives them. The remaining keys go to data.dat through mycode or into mcode fields.
 */
public static String _loadgetsetting(Map _setting) throws Exception {
mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set fldP_ForooshBishAzMojoodi = '" + sqlText(BA.ObjectToString(_setting.Get("fldP_ForooshBishAzMojoodi"))) + "' , fldS_Foroosh = '" + sqlText(BA.ObjectToString(_setting.Get("fldS_Foroosh"))) + "' , fldV_Pool = '" + sqlText(BA.ObjectToString(_setting.Get("fldV_Pool"))) + "' , fldLinkAmoozesh = '" + sqlText(BA.ObjectToString(_setting.Get("fldLinkAmoozesh"))) + "' , fldDoVahedi = '" + sqlText(BA.ObjectToString(_setting.Get("fldDoVahedi"))) + "', fldErsal_Tozih1 = '" + sqlText(BA.ObjectToString(_setting.Get("fldErsal_Tozih1"))) + "', fldErsal_Mablagh1 = '" + sqlText(BA.ObjectToString(_setting.Get("fldErsal_Mablagh1"))) + "', fldErsal_Tozih2 = '" + sqlText(BA.ObjectToString(_setting.Get("fldErsal_Tozih2"))) + "', fldErsal_Mablagh2 = '" + sqlText(BA.ObjectToString(_setting.Get("fldErsal_Mablagh2"))) + "', fldPay = '" + sqlText(BA.ObjectToString(_setting.Get("fldPay"))) + "',fldKharidBiashAz = '" + sqlText(BA.ObjectToString(_setting.Get("fldKharidBiashAz"))) + "',fldDarsadTakhfifRiali = '" + sqlText(BA.ObjectToString(_setting.Get("fldDarsadTakhfifRiali"))) + "',fldEtelaResani = '" + sqlText(BA.ObjectToString(_setting.Get("fldEtelaResani"))) + "',fldImageSliderLink = '" + sqlText(BA.ObjectToString(_setting.Get("fldImageSliderLink"))) + "',fldGridKala = '" + sqlText(BA.ObjectToString(_setting.Get("fldGridKala"))) + "',fldGridGroohKala = '" + sqlText(BA.ObjectToString(_setting.Get("fldGridGroohKala"))) + "',rules = '" + sqlText(BA.ObjectToString(_setting.Get("rules"))) + "',aboutUs = '" + sqlText(BA.ObjectToString(_setting.Get("aboutUs"))) + "'");
// If any read or write in this block throws, for example when a value cannot be converted to a
// number, the remaining keys are skipped. The exception is stored in processBA and logged, not
// rethrown.
try {
// wtypeApk is truncated to an int before being saved as text, so 2.0 is stored as "2".
int _wt = (int) (BA.ObjectToNumber(_setting.Get("wtypeApk")));
mostCurrent._mycode._setsetting(processBA, "data.dat", "WTypeApk", BA.NumberToString(_wt));
String _link = BA.ObjectToString(_setting.Get("fldLink"));
String _version = BA.ObjectToString(_setting.Get("fldVersion"));
Common.LogImpl("44194323", _version, 0);
mostCurrent._mycode._setsetting(processBA, "data.dat", "fldVersion", _version);
mostCurrent._mycode._setsetting(processBA, "data.dat", "fldLink", _link);
mostCurrent._mycode._setsetting(processBA, "data.dat", "KharidBishAzIn", BA.ObjectToString(_setting.Get("kharidBishAzIn")));
mostCurrent._mycode._setsetting(processBA, "data.dat", "KharidBishAzOut", BA.ObjectToString(_setting.Get("kharidBishAzOut")));
mostCurrent._mycode._setsetting(processBA, "data.dat", "checkTakhfif", BA.ObjectToString(_setting.Get("checkTakhfif")));
mostCurrent._mcode._wshowmaingroup = BA.ObjectToString(_setting.Get("wshowMainGroup"));
// This flag feeds the stock filter in _loadgetkala, _loadgetkalasearch and both article loaders.
mostCurrent._mcode._whidebmande = BA.ObjectToBoolean(_setting.Get("whideBmande"));
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("44194337", BA.ObjectToString(Common.LastException(processBA)), 0);
}
Common.LogImpl("44194339", "Setting: Done", 0);
return "";
}
/**
 * Parses the branch list returned for GetShobe, refills mcode._listshobe and asks act_selectshobe
 * to show it.
 */
public static String _loadgetshobe(String _jsondata) throws Exception {
List _gdata = null;
Map _m = null;
int _i = 0;
mcode._adapterlistshobe _shobe = null;
_gdata = new List();
_m = new Map();
mostCurrent._mcode._listshobe.Initialize();
mostCurrent._mcode._json.Initialize(_jsondata.trim());
_gdata = mostCurrent._mcode._json.NextArray();
final int limit = _gdata.getSize() - 1;
for (_i = 0; _i <= limit; _i++) {
_shobe = new mcode._adapterlistshobe();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _gdata.Get(_i));
_shobe.FldC_Shobe = BA.ObjectToString(_m.Get("FldC_Shobe"));
_shobe.FldN_Shobe = BA.ObjectToString(_m.Get("FldN_Shobe"));
_shobe.FldN_Forooshgah = BA.ObjectToString(_m.Get("FldN_Forooshgah"));
_shobe.FldTell = BA.ObjectToString(_m.Get("FldTell"));
_shobe.FldAddress = BA.ObjectToString(_m.Get("FldAddress"));
_shobe.FldTozihat = mostCurrent._mycode._is_null(processBA, BA.ObjectToString(_m.Get("FldTozihat")));
_shobe.FldLink = BA.ObjectToString(_m.Get("FldLink"));
mostCurrent._mcode._listshobe.Add(_shobe);
}
Common.CallSubDelayed(processBA, mostCurrent._act_selectshobe.getObject(), "ShowShobe");
return "";
}
/**
 * Clears and refills mcode._listticket, passing the description through mycode._is_null, then asks
 * act_ticketlist to redraw.
 */
public static String _loadgetticket(List _ticket) throws Exception {
List _gdata = null;
Map _m = null;
int _i = 0;
mcode._adapterlistticket _list = null;
_gdata = new List();
_m = new Map();
mostCurrent._mcode._listticket.Clear();
final int limit = _ticket.getSize() - 1;
for (_i = 0; _i <= limit; _i++) {
_list = new mcode._adapterlistticket();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _ticket.Get(_i));
_list.FldCode = BA.ObjectToString(_m.Get("fldCode"));
_list.FldOnvan = BA.ObjectToString(_m.Get("fldOnvan"));
_list.FldOlaviat = BA.ObjectToString(_m.Get("fldOlaviat"));
_list.FldTozihat = mostCurrent._mycode._is_null(processBA, BA.ObjectToString(_m.Get("fldTozihat")));
_list.FldDate = BA.ObjectToString(_m.Get("fldDate"));
_list.FldTime = BA.ObjectToString(_m.Get("fldTime"));
_list.FldVaziat = BA.ObjectToString(_m.Get("fldVaziat"));
_list.FldAnswer = BA.ObjectToString(_m.Get("fldAnswer"));
mostCurrent._mcode._listticket.Add(_list);
}
Common.CallSubDelayed(processBA, mostCurrent._act_ticketlist.getObject(), "CreateListView");
return "";
}
/**
 * Copies four account fields into TblSetting and stores the address in setting.dat. Settings are
 * then reloaded, so mcode picks up both.
 */
public static String _loadgetvaziathesab(Map _user) throws Exception {
Common.LogImpl("44521985", "Vasiat Hesab: " + BA.ObjectToString(_user.Get("fldV_Hesab")), Common.Colors.Red);
mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldV_Hesab = '" + sqlText(BA.ObjectToString(_user.Get("fldV_Hesab"))) + "', FldFeeTip = '" + sqlText(BA.ObjectToString(_user.Get("fldFeeTip"))) + "', FldTakhfifVizhe = '" + sqlText(BA.ObjectToString(_user.Get("fldTakhfifVizhe"))) + "', FldShowMande = '" + sqlText(BA.ObjectToString(_user.Get("fldShowMande"))) + "'");
Common.LogImpl("44521989", BA.ObjectToString(_user.Get("fldVHesab")), Common.Colors.Red);
mostCurrent._mycode._setsetting(processBA, "setting.dat", "Address", BA.ObjectToString(_user.Get("fldAddress")));
mostCurrent._mcode._load_setting(processBA);
return "";
}
/**
 * Builds the order form from TblSabad and hands it to _sendfaktor; an empty basket sends nothing.
 * Header fields come from the first row plus settings, and each row i adds fields keyed like
 * "orderVal.OrderDetails[0].FldC_Kala".
 */
public static String _loadsendfaktor(boolean _online) throws Exception {
SQL.CursorWrapper _cr = null;
Map _m = null;
String _str = "";
int _i = 0;
_cr = new SQL.CursorWrapper();
_cr = mostCurrent._mcode._result(processBA, "Select FldACode_C,FldC_Kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldTedadJoz,FldTedadKol,FldTedadKarton,FldTozihat,FldPayId,FldAddress,FldLat,FldLon,FldDate,FldTime,FldTakhfifKala,FldTakhfifRiali,FldTakhfifVizhe From TblSabad");
if (_cr.getRowCount() > 0) {
_cr.setPosition(0);
_m = new Map();
_m.Initialize();
// TozihFaktor and post are joined with a comma, each defaulting to "-", so the result is "-,-"
// when neither is stored.
_str = mostCurrent._mycode._getsetting(processBA, "data.dat", "TozihFaktor", "-");
_str = _str + "," + mostCurrent._mycode._getsetting(processBA, "post.dat", "post", "-");
_m.Put("orderVal.OrderTitle.FldMobile", mostCurrent._mcode._mobile);
// The total leaves out the delivery cost: a basket total of 120000 with _hazineersal 20000 sends
// 100000.
_m.Put("orderVal.OrderTitle.FldTotalFaktor", mostCurrent._mcode._mablaghkolfaktor - mostCurrent._mcode._hazineersal);
_m.Put("orderVal.OrderTitle.FldTakhfifVizhe", _cr.GetString("FldTakhfifVizhe"));
_m.Put("orderVal.OrderTitle.FldTakhfifRiali", _cr.GetString("FldTakhfifRiali"));
_m.Put("orderVal.OrderTitle.FldTakhfifKala", _cr.GetString("FldTakhfifKala"));
_m.Put("orderVal.OrderTitle.FldTozihFaktor", _str);
_m.Put("orderVal.OrderTitle.FldAddress", _cr.GetString("FldAddress"));
_m.Put("orderVal.OrderTitle.FldPayId", _cr.GetString("FldPayId"));
final int limit = _cr.getRowCount() - 1;
for (_i = 0; _i <= limit; _i++) {
// Every row is visited, row 0 included, so the detail indices run from 0 to rowCount - 1 with no
// gap.
_cr.setPosition(_i);
_m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldC_Kala", _cr.GetString("FldC_Kala"));
_m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldN_Kala", _cr.GetString("FldN_Kala"));
_m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldFee", _cr.GetString("FldFee"));
_m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldFeeBadAzTakhfif", _cr.GetString("FldFeeBadAzTakhfif"));
_m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldN_Vahed", _cr.GetString("FldN_Vahed"));
_m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldN_Vahed_Kol", _cr.GetString("FldN_Vahed_Kol"));
_m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldTedad", _cr.GetString("FldTedadJoz"));
_m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldTedadKol", _cr.GetString("FldTedadKol"));
_m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldTedadDarKarton", _cr.GetString("FldTedadKarton"));
_m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldTozihat", _cr.GetString("FldTozihat"));
_m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldACode_C", _cr.GetString("FldACode_C"));
}
_sendfaktor(_m, _online);
}
// The cursor is closed whether or not the basket had rows.
_cr.Close();
return "";
}
/**
 * Creates the shared job once per process; it gets its name and target later, in _service_create.
 */
public static String _process_globals() throws Exception {
_jobinternet = new httpjob();
return "";
}
/**
 * Sends the order form built by _loadsendfaktor; _online decides which payment-screen method runs
 * after a successful reply.
 */
public static void _sendfaktor(Map _m, boolean _online) throws Exception {
ResumableSub_SendFaktor rsub = new ResumableSub_SendFaktor(null, _m, _online);
rsub.resume(processBA, null);
}
/**
 * Posts the order to the Order endpoint. A JSON "status" of 200 continues: with _online, the
 * returned orderId goes to act_selpayment._orderid and Pay is called; otherwise NextPage is
 * called. Any other status, or a failed request, ends without a screen call.
 */
public static class ResumableSub_SendFaktor extends BA.ResumableSub {
public ResumableSub_SendFaktor(service_conection parent, Map _m, boolean _online) {
this.parent = parent;
this._m = _m;
this._online = _online;
}
service_conection parent;
Map _m;
boolean _online;
httpjob _j = null;
JSONParser _js = null;
Map _mdata = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Order/Order", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 15;
return;
case 15:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 14;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("45439499", "SendFaktor= " + _j._getstring(), 0);
_js = new JSONParser();
_js.Initialize(_j._getstring());
_mdata = new Map();
_mdata = _js.NextObject();
break;

case 4:
this.state = 13;
if (_mdata.Get("status").equals(200)) {
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
if (_online) {
this.state = 9;
} else {
this.state = 11;
}
break;

case 9:
this.state = 12;
// The id is stored before Pay is queued, so the payment screen finds it when Pay runs.
act_selpayment._orderid = BA.ObjectToLongNumber(_mdata.Get("orderId"));
Common.CallSubDelayed(processBA, mostCurrent._act_selpayment.getObject(), "Pay");
break;

case 11:
this.state = 12;
Common.CallSubDelayed(processBA, mostCurrent._act_selpayment.getObject(), "NextPage");
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 14;
break;

case 14:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Asks the server to send an SMS to the stored mobile number.
 */
public static void _sendmobile() throws Exception {
ResumableSub_SendMobile rsub = new ResumableSub_SendMobile(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_SendMobile extends BA.ResumableSub {
public ResumableSub_SendMobile(service_conection parent) {
this.parent = parent;
}
service_conection parent;
httpjob _j = null;
Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put("phoneNumber", mostCurrent._mcode._mobile);
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Store/SendSms", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("45177357", "SendMobile= " + _j._getstring(), 0);
// The whole reply body becomes mcode._codesms, without parsing; a failed request leaves the
// earlier value in place.
mostCurrent._mcode._codesms = _j._getstring();
break;

case 4:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Sends the registration map built by the caller to RegisterUser.
 */
public static void _sendnameregister(Map _m) throws Exception {
ResumableSub_SendNameRegister rsub = new ResumableSub_SendNameRegister(null, _m);
rsub.resume(processBA, null);
}
/**
 * Statuses 200 and 400 each show their own toast. After that, any parsed reply, whatever its
 * status, marks the user as registered in TblSetting and moves act_regusername on; only a failed
 * request stops before that.
 */
public static class ResumableSub_SendNameRegister extends BA.ResumableSub {
public ResumableSub_SendNameRegister(service_conection parent, Map _m) {
this.parent = parent;
this._m = _m;
}
service_conection parent;
Map _m;
httpjob _j = null;
JSONParser _js = null;
Map _mdata = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Store/RegisterUser", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 10;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("45308426", "SendNameRegister= " + _j._getstring(), 0);
_js = new JSONParser();
_js.Initialize(_j._getstring());
_mdata = new Map();
_mdata = _js.NextObject();
break;

case 4:
this.state = 9;
// The status is matched against 200 and then 400; other values fall to default and go straight to
// state 9 with no toast.
switch (BA.switchObjectToInt(_mdata.Get("status"), 200, 400)) {
case 0:
this.state = 6;
break;
case 1:
this.state = 8;
break;
default:
break;
}
break;

case 6:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نام شما با موفقیت انجام شد"), true);
break;

case 8:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("شما با موفقیت وارد شدید"), true);
break;

case 9:
this.state = 10;
mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldRegister = 'Register'");
mostCurrent._mcode._load_setting(processBA);
Common.CallSubDelayed(processBA, mostCurrent._act_regusername.getObject(), "NextPage");
break;

case 10:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Sends a raw query string on the shared job. _jobdone then moves the payment screen on for any
 * successful reply.
 */
public static String _sendquery(String _query) throws Exception {
_jobinternet._jobname = "SendQuery";
_jobinternet._poststring("https://" + mostCurrent._mcode._s.Url + "/marashiservice.asmx/GetAndroid", "Query=" + _query + "&Code=" + mostCurrent._mcode._s.CodeShobe + "&apikey1=" + mostCurrent._mcode._s.ApiKey);
return "";
}
/**
 * Posts the caller's ticket map to SendTicket.
 */
public static void _sendticket(Map _maptmp) throws Exception {
ResumableSub_SendTicket rsub = new ResumableSub_SendTicket(null, _maptmp);
rsub.resume(processBA, null);
}
/**
 * Only a reply body of exactly "true" moves act_ticketsend on, passing that body along. Any other
 * body, or a failure, ends silently after the success log.
 */
public static class ResumableSub_SendTicket extends BA.ResumableSub {
public ResumableSub_SendTicket(service_conection parent, Map _maptmp) {
this.parent = parent;
this._maptmp = _maptmp;
}
service_conection parent;
Map _maptmp;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Store/SendTicket", _maptmp, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 9;
return;
case 9:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 8;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("44849674", "SendTicket= " + _j._getstring(), 0);
break;

case 4:
this.state = 7;
if (_j._getstring().equals("true")) {
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.CallSubDelayed2(processBA, mostCurrent._act_ticketsend.getObject(), "NextPage", _j._getstring());
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Registers the messaging token for the stored mobile number with AddToken.
 */
public static void _sendtoken() throws Exception {
ResumableSub_SendToken rsub = new ResumableSub_SendToken(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_SendToken extends BA.ResumableSub {
public ResumableSub_SendToken(service_conection parent) {
this.parent = parent;
}
service_conection parent;
Map _pdata = null;
httpjob _j1 = null;
String _str1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_pdata = new Map();
_pdata.Initialize();
_pdata.Put("phoneNumber", mostCurrent._mcode._mobile);
// The token is read from firebasemessaging at this moment, so a token not yet available is sent as
// whatever getToken returns then.
_pdata.Put("token", mostCurrent._firebasemessaging._fm.getToken());
Common.LogImpl("43932167", "token=" + mostCurrent._firebasemessaging._fm.getToken(), 0);
_j1 = new httpjob();
_j1._initialize(processBA, "", service_conection.getObject());
// This is the only request in this class that sets a timeout: 4000 ms.
_j1._getrequest().setTimeout(4000);
_j1._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Store/AddToken", _pdata, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j1._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j1);
this.state = 7;
return;
case 7:
this.state = 1;
_j1 = (httpjob) result[0];
break;

case 1:
this.state = 6;
// Among the requests here, this is the only one that shows a toast on failure; success only logs
// the reply.
if (_j1._success) {
this.state = 3;
} else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_str1 = _j1._getstring();
Common.LogImpl("43932176", _str1, 0);
break;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارتباط با سرور8..."), true);
break;

case 6:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Runs on the service_create event and gives the shared job its name and event target. _getkala,
 * _getkalasearch, _getshobe and _sendquery rely on this having run.
 */
public static String _service_create() throws Exception {
_jobinternet._initialize(processBA, "jobInternet", service_conection.getObject());
return "";
}
public static String _service_destroy() throws Exception {
return "";
}
public static String _service_start(IntentWrapper _startingintent) throws Exception {
// Leaves automatic foreground mode each time a start is handled.
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Sends the payment update map to UpdateOrder; act_selpayment moves on only when the server
 * replies "true".
 */
public static void _updatepayid(Map _m) throws Exception {
ResumableSub_UpdatePayId rsub = new ResumableSub_UpdatePayId(null, _m);
rsub.resume(processBA, null);
}
/**
 * Same shape as the ticket sender: post and wait, log the body on success, and call NextPage only
 * for an exact "true". A failure ends in state 8 without a screen call.
 */
public static class ResumableSub_UpdatePayId extends BA.ResumableSub {
public ResumableSub_UpdatePayId(service_conection parent, Map _m) {
this.parent = parent;
this._m = _m;
}
service_conection parent;
Map _m;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA, "", service_conection.getObject());
_j._postmultipart("https://" + mostCurrent._mcode._s.UrlMain + "/api/Order/UpdateOrder", _m, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 9;
return;
case 9:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 8;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("45505035", "UpdatePayId= " + _j._getstring(), 0);
break;

case 4:
this.state = 7;
if (_j._getstring().equals("true")) {
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.CallSubDelayed(processBA, mostCurrent._act_selpayment.getObject(), "NextPage");
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
}
