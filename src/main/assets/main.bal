{"views":[
{"name":"usrTitle","type":"klant.hardeman.nl.utitlebar","left":"0","top":"0","width":"100%x","height":"45dip","text":""},
{"name":"usrButtons","type":"klant.hardeman.nl.ubuttons","left":"0","top":"45dip","width":"100%x","height":"100%y-45dip"}
]}
